/*
 * Builds a request to send a file over a given socket, resuming from a given piece position. Four
 * one-byte prefixes (pid, socketId, file name, md5 lengths) come first. They are followed by the
 * current piece value, then the pid, socketId, file name and md5 bytes. Unlike the progress query,
 * it carries no file length, piece end or file type. The constructor does all encoding and
 * encodePayload only copies.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

/**
 * 发送文件请求消息体
 */
public class SendSokectSendFileRequestPayloadEncode extends PayloadEncode {

    //socketId的长度 1个字节
    private byte[] socketIdLength;
    //文件名长度 1个字节
    private byte[] fileNameLength;

    //md5值的长度 1个字节
    private byte[] md5Length;

    //socketId
    private byte[] socketId;

    //文件名字
    private byte[] fileName;

    //文件md5值
    private byte[] md5;

    //当前分片位置
    private byte[] pieceCurrent;


    public SendSokectSendFileRequestPayloadEncode(String pid, String fileName, String md5, String socketId, long pieceCurrent) {
        super(pid);
        try {
            // Only the name prefix counts UTF-8 bytes; the md5 and socketId prefixes count
            // characters. Every prefix keeps just its low 8 bits.
            this.fileNameLength = new byte[]{(byte) fileName.getBytes("utf-8").length};
            this.md5Length = new byte[]{(byte) md5.length()};
            this.socketIdLength = new byte[]{(byte) socketId.length()};
            this.fileName = fileName.getBytes("utf-8");
            this.md5 = md5.getBytes("utf-8");
            this.pieceCurrent = ByteUtils.longToBytesLE(pieceCurrent);
            this.socketId = socketId.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        byte[] requestPayload = new byte[0];
        try {
            // The 4 is exactly the four prefix bytes, since there is no trailing type byte. With
            // an 8-byte piece value, a 3-byte pid, a 2-byte socketId, a 5-byte name and a 32-byte
            // md5, the size is 54: pid starts at 12, socketId at 15, name at 17 and md5 at 22.
            requestPayload = new byte[pieceCurrent.length + 4 + pid.length + socketId.length + fileName.length + md5.length];
            System.arraycopy(pidLength, 0, requestPayload, 0, 1);
            System.arraycopy(socketIdLength, 0, requestPayload, 1, 1);
            System.arraycopy(fileNameLength, 0, requestPayload, 2, 1);
            System.arraycopy(md5Length, 0, requestPayload, 3, 1);
            System.arraycopy(pieceCurrent, 0, requestPayload, 4, pieceCurrent.length);
            System.arraycopy(pid, 0, requestPayload, 4 + pieceCurrent.length, pid.length);
            System.arraycopy(socketId, 0, requestPayload, 4 + pieceCurrent.length + pid.length, socketId.length);
            System.arraycopy(fileName, 0, requestPayload, 4 + pieceCurrent.length + pid.length + socketId.length, fileName.length);
            System.arraycopy(md5, 0, requestPayload, 4 + pieceCurrent.length + pid.length + socketId.length + fileName.length, md5.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestPayload;
    }
}
