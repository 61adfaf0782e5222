/*
 * Builds the batch summary together with the per-file list. The layout is: pid length byte, pid,
 * one-byte file count, total size, a one-byte sum of all name lengths, one name-length byte per
 * file, one md5-length byte per file, all names back to back, then all md5 values back to back.
 * encodePayload walks accepteFiles five times, once to sum lengths and once per section. The
 * constructor keeps the list by reference and takes its count up front, so the list must not
 * change before encoding or the count byte and offsets disagree.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.util.ByteUtils;

import java.util.List;

/**
 * 发送文件列表数量和大小统计
 */
public class SendSumFileReqPayloadEncodeNew extends PayloadEncode {
    //发送端发送总的文件个数 1个字节
    private byte[] fileNum;

    //发送的文件总长度
    private byte[] totalSize;

    //发送的文件列表
    private List<AccepteFile> accepteFiles;

    public SendSumFileReqPayloadEncodeNew(String pid, long totalSize, List<AccepteFile> accepteFiles) {
        super(pid);
        // The count is taken once here and held in one byte, while encodePayload reads
        // accepteFiles.size() again.
        this.fileNum = new byte[]{(byte) accepteFiles.size()};
        this.totalSize = ByteUtils.longToBytesLE(totalSize);
        this.accepteFiles = accepteFiles;
    }


    @Override
    public byte[] encodePayload() {
        byte[] requestPayload = null;
        try {
            //文件名字和md5值的统计
            int md5Length = 0;
            int fileNameLength = 0;
            // The first pass totals the UTF-8 bytes of all names and all md5 values, so the buffer
            // can be allocated once.
            for (int i = 0; i < accepteFiles.size(); i++) {
                AccepteFile accepteFile = accepteFiles.get(i);
                fileNameLength += accepteFile.getFileName().getBytes("utf-8").length;
                md5Length += accepteFile.getMd5().getBytes("utf-8").length;
            }
            // The 3 covers the pid length, count and name-total bytes, and size*2 covers the
            // per-file length bytes. For example, a 3-byte pid, an 8-byte total size and two files
            // with 4- and 6-byte names and 32-byte md5s give 8+3+3+4+10+64 = 92.
            requestPayload = new byte[totalSize.length + 3 + pid.length + accepteFiles.size() * 2 + fileNameLength + md5Length];

            // Only the low 8 bits of the name total are kept, so it is exact only up to 255.
            byte[] fileNameLengthBytes = new byte[]{(byte) fileNameLength};
            System.arraycopy(pidLength, 0, requestPayload, 0, pidLength.length);
            System.arraycopy(pid, 0, requestPayload, 1, pid.length);
            System.arraycopy(fileNum, 0, requestPayload, pid.length + 1, fileNum.length);
            System.arraycopy(totalSize, 0, requestPayload, pid.length + 1 + fileNum.length, totalSize.length);
            System.arraycopy(totalSize, 0, requestPayload, pid.length + 1 + fileNum.length, totalSize.length);
            //填充文件名总大小
            System.arraycopy(fileNameLengthBytes, 0, requestPayload, pid.length + 1 + fileNum.length + totalSize.length, fileNameLengthBytes.length);
            //填充每个文件名长度
            for (int i = 0; i < accepteFiles.size(); i++) {
                AccepteFile accepteFile = accepteFiles.get(i);
                byte[] fileNameByte = new byte[]{(byte) accepteFile.getFileName().getBytes("utf-8").length};
                // Name-length bytes follow the name-total byte in list order, at offsets 14 and 15
                // in the example.
                System.arraycopy(fileNameByte, 0, requestPayload, pid.length + 1 + fileNum.length + totalSize.length + fileNameLengthBytes.length + i, fileNameByte.length);
            }
            //填充每个md5长度
            for (int i = 0; i < accepteFiles.size(); i++) {
                AccepteFile accepteFile = accepteFiles.get(i);
                byte[] md5ByteLength = new byte[]{(byte) accepteFile.getMd5().length()};
                // Adding size skips past the name-length block, putting the md5 lengths at 16 and
                // 17 in the example. Each counts md5 characters.
                System.arraycopy(md5ByteLength, 0, requestPayload, pid.length + 1 + fileNum.length + totalSize.length + fileNameLengthBytes.length + i + accepteFiles.size(), md5ByteLength.length);
            }
            //填充每个文件名
            int currentFileNameLength = 0;
            for (int i = 0; i < accepteFiles.size(); i++) {
                AccepteFile accepteFile = accepteFiles.get(i);
                byte[] fileNameByte = accepteFile.getFileName().getBytes("utf-8");
                // Names start after both length blocks, at 18 in the example, and
                // currentFileNameLength advances by each name's bytes: 18 to 21, then 22 to 27.
                System.arraycopy(fileNameByte, 0, requestPayload, pid.length + 1 + fileNum.length + totalSize.length + fileNameLengthBytes.length + currentFileNameLength + accepteFiles.size() * 2, fileNameByte.length);
                currentFileNameLength += fileNameByte.length;
            }
            //填充md5
            int currentMd5H5Length = 0;
            for (int i = 0; i < accepteFiles.size(); i++) {
                AccepteFile accepteFile = accepteFiles.get(i);
                byte[] md5Byte = accepteFile.getMd5().getBytes("utf-8");
                // Md5 values start after all names, at 28 in the example, occupying 28 to 59 and
                // then 60 to 91, the last index.
                System.arraycopy(md5Byte, 0, requestPayload, pid.length + 1 + fileNum.length + totalSize.length + currentMd5H5Length + accepteFiles.size() * 2 + fileNameLengthBytes.length + fileNameLength, md5Byte.length);
                currentMd5H5Length += md5Byte.length;
            }
        } catch (Exception e) {
            // Any failure, including a null name or md5 in the list, prints the trace and returns
            // null.
            e.printStackTrace();
            requestPayload = null;
        }
        return requestPayload;
    }

}
