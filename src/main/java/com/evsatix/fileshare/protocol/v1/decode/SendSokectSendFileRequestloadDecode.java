/*
 * Decodes a socket send-file request. Four length bytes give the sizes of the pid, socket id, file
 * name and md5, followed by an 8-byte current-piece value and then those four UTF-8 strings in
 * header order. Each copy offset is 4 plus the sizes of every field before it.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

public class SendSokectSendFileRequestloadDecode extends PayloadDecode {

    private String pid;
    private String fileName;
    private String socketId;
    private String md5;
    private long pieceCurrent;


    public SendSokectSendFileRequestloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            int pidLength = ByteUtils.unsignedByte(data[0]);
            int socketIdLength = ByteUtils.unsignedByte(data[1]);
            // fileLength is the file name's byte count and is used directly in the md5 offset.
            int fileLength = ByteUtils.unsignedByte(data[2]);
            int md5Length = ByteUtils.unsignedByte(data[3]);

            byte[] pbyte = new byte[pidLength];
            byte[] filengthByte = new byte[fileLength];
            byte[] fileMd5Byte = new byte[md5Length];
            byte[] socketByte = new byte[socketIdLength];
            byte[] pieceByte = new byte[8];

            // The piece value occupies indexes 4–11. With a 2-byte pid, 3-byte socket id, 5-byte
            // name and 32-byte md5, the strings start at 12, 14, 17 and 22, and the last one ends
            // at index 53.
            System.arraycopy(data, 4, pieceByte, 0, pieceByte.length);
            System.arraycopy(data, pieceByte.length + 4, pbyte, 0, pbyte.length);
            System.arraycopy(data, pieceByte.length + pbyte.length + 4, socketByte, 0, socketByte.length);
            System.arraycopy(data, pieceByte.length + pbyte.length + socketByte.length + 4, filengthByte, 0, filengthByte.length);
            System.arraycopy(data, pieceByte.length + pbyte.length + socketByte.length + fileLength + 4, fileMd5Byte, 0, fileMd5Byte.length);
            pid = new String(pbyte, "utf-8");
            fileName = new String(filengthByte, "utf-8");
            md5 = new String(fileMd5Byte, "utf-8");
            socketId = new String(socketByte, "utf-8");
            pieceCurrent = ByteUtils.bytesToLongLE(pieceByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPid() {
        return pid;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSocketId() {
        return socketId;
    }

    public String getMd5() {
        return md5;
    }

    public long getPieceCurrent() {
        return pieceCurrent;
    }

    @Override
    public String toString() {
        return "SendSokectSendFileRequestloadDecode{" +
                "pid='" + pid + '\'' +
                ", fileName='" + fileName + '\'' +
                ", socketId='" + socketId + '\'' +
                ", md5='" + md5 + '\'' +
                ", pieceCurrent=" + pieceCurrent +
                '}';
    }
}
