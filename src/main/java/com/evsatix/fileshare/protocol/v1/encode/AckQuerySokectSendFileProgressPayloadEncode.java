/*
 * Encodes the answer to a progress query for a socket send. It writes four one-byte headers (pid,
 * socket id, file name and md5 lengths), then the current piece as little-endian bytes, then the
 * pid, socket id, file name and md5. The constructor prepares the byte forms, and encodePayload
 * lays them out at offsets accumulated from the preceding lengths.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

public class AckQuerySokectSendFileProgressPayloadEncode extends PayloadEncode {
    private byte[] pieceCurrent;

    private byte[] fileNameLength;
    private byte[] md5Length;
    private byte[] socketIdLength;

    private byte[] socketId;
    private byte[] fileName;
    private byte[] md5;


    public AckQuerySokectSendFileProgressPayloadEncode(String pid, String fileName, String md5, String socktId,long pieceCurrent) {
        super(pid);
        try {
            this.fileNameLength=new byte[]{(byte) fileName.getBytes("utf-8").length};
            this.md5Length=new byte[]{(byte) md5.length()};
            // The socket id and md5 lengths count chars, while the file name length counts UTF-8
            // bytes.
            this.socketIdLength=new byte[]{(byte) socktId.length()};
            this.fileName=fileName.getBytes("utf-8");
            this.md5=md5.getBytes("utf-8");
            this.pieceCurrent= ByteUtils.longToBytesLE(pieceCurrent);
            this.socketId=socktId.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // If a throw happens before allocation, for example because a field was left null by a
        // failing constructor, this empty array is returned. A throw during copying returns the
        // partly filled buffer instead.
        byte[] pay=new byte[0];
        try {
            pay = new byte[pid.length + 4 + this.fileName.length + this.md5.length + this.socketId.length+this.pieceCurrent.length];
            System.arraycopy(pidLength, 0, pay, 0, 1);
            System.arraycopy(socketIdLength,0,pay,1,1);
            System.arraycopy(fileNameLength, 0, pay, 2, 1);
            System.arraycopy(md5Length, 0, pay, 3, 1);
            // The piece counter comes right after the four headers, ahead of all the strings.
            System.arraycopy(pieceCurrent, 0, pay, 4, pieceCurrent.length);
            System.arraycopy(pid, 0, pay, 4 + pieceCurrent.length, pid.length);
            System.arraycopy(socketId,0,pay,4+pieceCurrent.length+pid.length,socketId.length);
            System.arraycopy(fileName, 0, pay, 4+pieceCurrent.length+pid.length+socketId.length, fileName.length);
            System.arraycopy(md5,0,pay,4+pieceCurrent.length+pid.length+socketId.length+fileName.length,md5.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pay;
    }
}
