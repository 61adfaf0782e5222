/*
 * Builds the payload of a request to send one file. It holds three one-byte prefixes (pid, file
 * name and md5 lengths), then the file length, pid, file name, md5 and a final file-type byte. The
 * constructor encodes each value once; encodePayload only copies, taking every offset from array
 * lengths.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

/**
 * 发送文件请求消息体
 */
public class SendFileRequestPayloadEncode extends PayloadEncode {
    //文件名长度 1个字节
    private byte[] fileNameLength;

    //md5值的长度 1个字节
    private byte[] md5Length;

    //文件长度
    private byte[] fileLegth;

    //文件名字
    private byte[] fileName;

    //文件md5值
    private byte[] md5;

    //文件类型
    private byte[] fileType;

    public SendFileRequestPayloadEncode(String pid, int fileType, String fileName, String md5, long fileLegth) {
        super(pid);
        try {
            // The name length counts UTF-8 bytes while the md5 length counts characters, and each
            // is narrowed to a single byte.
            this.fileNameLength = new byte[]{(byte) fileName.getBytes("utf-8").length};
            this.md5Length = new byte[]{(byte) md5.length()};
            this.fileName = fileName.getBytes("utf-8");
            this.md5 = md5.getBytes("utf-8");
            this.fileLegth = ByteUtils.longToBytesLE(fileLegth);
            this.fileType = new byte[]{(byte) fileType};
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The 4 is the three prefix bytes plus the fileType byte. With an 8-byte file length, a
        // 3-byte pid, a 5-byte name and a 32-byte md5, the size is 8+4+3+5+32 = 52.
        byte[] requestPayload = new byte[fileLegth.length + 4 + pid.length + fileName.length + md5.length];
        System.arraycopy(pidLength, 0, requestPayload, 0, 1);
        System.arraycopy(fileNameLength, 0, requestPayload, 1, 1);
        System.arraycopy(md5Length, 0, requestPayload, 2, 1);
        // There is no socketId prefix here, so the file length starts at offset 3 rather than 4.
        System.arraycopy(fileLegth, 0, requestPayload, 3, fileLegth.length);
        System.arraycopy(pid, 0, requestPayload, 3 + fileLegth.length, pid.length);
        System.arraycopy(fileName, 0, requestPayload, 3 + fileLegth.length + pid.length, fileName.length);
        System.arraycopy(md5, 0, requestPayload, 3 + fileLegth.length + pid.length + fileName.length, md5.length);
        // The file type fills the last byte, which is index 51 in the example above.
        System.arraycopy(fileType, 0, requestPayload, 3 + fileLegth.length + pid.length + fileName.length + md5.length, fileType.length);
        return requestPayload;
    }
}
