/*
 * Builds the byte payload of a request asking for transfer progress of one file over a given
 * socket id. The constructor converts each string to UTF-8 bytes and each number to its byte form
 * once. encodePayload then lays out four one-byte length prefixes (pid, socketId, file name, md5),
 * followed by the file length, piece start, piece end, pid, socketId, file name, md5 and a
 * trailing file-type byte. Every field must be filled before encodePayload runs, because its
 * offsets are sums of those array lengths.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

/**
 * @description 查询传输进度请求消息体
 **/
public class QuerySokectSendFileProgressPayloadEncode extends PayloadEncode {

    //socketId的长度 1个字节
    private byte[] socketIdLength;

    //文件名长度 1个字节
    private byte[] fileNameLength;

    //md5值的长度 1个字节
    private byte[] md5Length;

    //文件长度
    private byte[] fileLegth;

    //socketId
    private byte[] socketId;

    //文件名字
    private byte[] fileName;

    //文件md5值
    private byte[] md5;

    //开始位置
    private byte[] pieceStart;
    //结束位置
    private byte[] pieceEnd;

    //文件类型
    private byte[] fileType;


    public QuerySokectSendFileProgressPayloadEncode(String pid, String fileName, int fileType, String md5, long start, long end, long fileLength, String socketId) {
        super(pid);
        try {
            // The name prefix counts UTF-8 bytes, but the md5 and socketId prefixes count
            // characters, so they match the copied bytes only for single-byte characters. Each
            // cast keeps only the low 8 bits, so a length of 300 is written as 44.
            this.fileNameLength = new byte[]{(byte) fileName.getBytes("utf-8").length};
            this.md5Length = new byte[]{(byte) md5.length()};
            this.socketIdLength = new byte[]{(byte) socketId.length()};
            this.fileName = fileName.getBytes("utf-8");
            this.md5 = md5.getBytes("utf-8");
            this.fileLegth = ByteUtils.longToBytesLE(fileLength);
            this.pieceStart = ByteUtils.longToBytesLE(start);
            this.pieceEnd = ByteUtils.longToBytesLE(end);
            this.socketId = socketId.getBytes("utf-8");
            // fileType is narrowed to one byte, so only its low 8 bits are sent.
            this.fileType = new byte[]{(byte) fileType};
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        byte[] requestPayload = new byte[0];
        try {
            // The 5 is the four one-byte prefixes plus the fileType byte. For example, with 8-byte
            // long fields, a 3-byte pid, a 2-byte socketId, a 5-byte name and a 32-byte md5, the
            // size is 8+5+3+8+8+5+32+2 = 71 bytes.
            requestPayload = new byte[fileLegth.length + 5 + pid.length + pieceStart.length + pieceEnd.length + fileName.length + md5.length + socketId.length];
            System.arraycopy(pidLength, 0, requestPayload, 0, 1);
            System.arraycopy(socketIdLength, 0, requestPayload, 1, 1);
            System.arraycopy(fileNameLength, 0, requestPayload, 2, 1);
            System.arraycopy(md5Length, 0, requestPayload, 3, 1);
            System.arraycopy(fileLegth, 0, requestPayload, 4, fileLegth.length);
            System.arraycopy(pieceStart, 0, requestPayload, 4 + fileLegth.length, pieceStart.length);
            System.arraycopy(pieceEnd, 0, requestPayload, 4 + fileLegth.length + pieceStart.length, pieceEnd.length);
            // In the same example, piece start sits at 12, piece end at 20, pid at 28, socketId at
            // 31, name at 33, md5 at 38 and fileType at 70, the last index.
            System.arraycopy(pid, 0, requestPayload, 4 + fileLegth.length + pieceStart.length + pieceEnd.length, pid.length);
            System.arraycopy(socketId, 0, requestPayload, 4 + fileLegth.length + pieceStart.length + pieceEnd.length + pid.length, socketId.length);
            System.arraycopy(fileName, 0, requestPayload, 4 + fileLegth.length + pieceStart.length + pieceEnd.length + pid.length + socketId.length, fileName.length);
            System.arraycopy(md5, 0, requestPayload, 4 + fileLegth.length + pieceStart.length + pieceEnd.length + pid.length + socketId.length + fileName.length, md5.length);
            System.arraycopy(fileType, 0, requestPayload, 4 + fileLegth.length + pieceStart.length + pieceEnd.length + pid.length + socketId.length + fileName.length + md5.length, fileType.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestPayload;
    }
}
