/*
 * Encodes a file-progress acknowledgement. It writes four one-byte headers (pid length, file name
 * length, md5 length and piece number), then the pid, file name and md5 bytes, then little-endian
 * byte forms of the piece start and piece length. The constructor converts each input to bytes
 * once, and encodePayload only concatenates them at offsets summed from the preceding lengths.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

public class AckFileProgressPayloadEncode extends PayloadEncode{
    private byte[] pieceLength;
    private byte[] x0PieceStart;
    private byte[] x0PieceLength;

    private byte[] fileNameLength;// 1
    private byte[] md5Length;//1

    private byte[] fileName;
    private byte[] md5;


    public AckFileProgressPayloadEncode(String pid, int pieceno, long x0PieceStart, long x0PieceLength, String fileName, String md5) {
        super(pid);
        try {
            // The name length is its UTF-8 byte count cast to one byte, so only lengths up to 255
            // fit the prefix.
            this.fileNameLength=new byte[]{(byte) fileName.getBytes("utf-8").length};
            this.md5Length=new byte[]{(byte) md5.length()};
            this.fileName=fileName.getBytes("utf-8");
            this.md5=md5.getBytes("utf-8");
            // Only the low byte of the piece number is kept.
            this.pieceLength=new byte[]{(byte)pieceno};
            this.x0PieceStart= ByteUtils.longToBytesLE(x0PieceStart);
            this.x0PieceLength=ByteUtils.longToBytesLE(x0PieceLength);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The constant 4 covers the four header bytes. The pid's own length prefix is one of them,
        // so pid.length adds only the body.
        byte[] pay=new byte[pid.length+4+this.fileName.length+this.md5.length+x0PieceStart.length+x0PieceLength.length];
        System.arraycopy(pidLength,0,pay,0,1);
        System.arraycopy(fileNameLength,0,pay,1,1);
        System.arraycopy(md5Length,0,pay,2,1);
        System.arraycopy(pieceLength,0,pay,3,1);
        System.arraycopy(pid,0,pay,4,pid.length);
        System.arraycopy(fileName,0,pay,4+pid.length,fileName.length);
        System.arraycopy(md5,0,pay,4+pid.length+fileName.length,md5.length);
        // The piece start is written right after the md5 text, and the piece length follows it.
        System.arraycopy(x0PieceStart,0,pay,4+pid.length+fileName.length+md5.length,x0PieceStart.length);
        System.arraycopy(x0PieceLength,0,pay,4+pid.length+fileName.length+md5.length+x0PieceStart.length,x0PieceLength.length);
        return pay;
    }
}
