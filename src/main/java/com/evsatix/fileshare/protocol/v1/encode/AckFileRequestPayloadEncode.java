/*
 * Encodes the reply to a file request. It writes three one-byte lengths (pid, file name and md5),
 * then the file length as little-endian bytes, then the receive flag, and finally the pid, file
 * name and md5 text. Each offset in encodePayload is the running sum of the sizes of everything
 * written before it.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

public class AckFileRequestPayloadEncode extends PayloadEncode{
    private byte[] recvFlag;

    private byte[] fileNameLength;
    private byte[] md5Length;
    private byte[] fileLegth;

    private byte[] fileName;
    private byte[] md5;


    public AckFileRequestPayloadEncode(String pid, boolean recvFlag,String fileName, String fmd5,long fileLength) {
        super(pid);
        try {
            // Stored as 1 when the flag is true and 0 when it is false.
            this.recvFlag=recvFlag?new byte[]{1}:new byte[]{0};
            this.fileNameLength=new byte[]{(byte) fileName.getBytes("utf-8").length};
            this.md5Length=new byte[]{(byte) fmd5.length()};
            this.fileName=fileName.getBytes("utf-8");
            this.md5=fmd5.getBytes("utf-8");
            this.fileLegth= ByteUtils.longToBytesLE(fileLength);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The constant 4 counts the three length prefixes plus the flag byte, and the file length
        // field adds its own size. Example: a pid of 5 bytes, a name of 8, an md5 of 32 and an
        // 8-byte length field give 5+4+8+32+8 = 57 bytes.
        byte[] pay=new byte[pid.length+4+fileName.length+md5.length+fileLegth.length];
        System.arraycopy(pidLength,0,pay,0,pidLength.length);
        System.arraycopy(fileNameLength,0,pay,pidLength.length,fileNameLength.length);
        System.arraycopy(md5Length,0,pay,pidLength.length+fileNameLength.length,md5Length.length);
        System.arraycopy(fileLegth,0,pay,pidLength.length+fileNameLength.length+md5Length.length,fileLegth.length);
        // The flag sits between the file length and the pid, not at the end.
        System.arraycopy(recvFlag,0,pay,pidLength.length+fileNameLength.length+md5Length.length+fileLegth.length,recvFlag.length);
        System.arraycopy(pid,0,pay,pidLength.length+fileNameLength.length+md5Length.length+fileLegth.length+recvFlag.length,pid.length);
        System.arraycopy(fileName,0,pay,pidLength.length+fileNameLength.length+md5Length.length+fileLegth.length+recvFlag.length+pid.length,fileName.length);
        System.arraycopy(md5,0,pay,pidLength.length+fileNameLength.length+md5Length.length+fileLegth.length+recvFlag.length+pid.length+fileName.length,md5.length);
        return pay;
    }
}
