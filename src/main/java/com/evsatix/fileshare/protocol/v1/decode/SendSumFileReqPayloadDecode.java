/*
 * Decodes a file-batch summary: a length-prefixed UTF-8 pid, a two-byte file-count field and an
 * 8-byte total size.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

public class SendSumFileReqPayloadDecode extends PayloadDecode {

    private int fileNum;

    private long totalSize;

    private String pid;

    public SendSumFileReqPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            byte[] pidByte = new byte[ByteUtils.unsignedByte(data[0])];
            byte[] fileNumByte = new byte[2];
            byte[] totalSizeByte = new byte[8];

            System.arraycopy(data, 1, pidByte, 0, pidByte.length);
            // The indexes follow from the pid length. A 3-byte pid puts the count at 4–5 and the
            // total size at 6–13.
            System.arraycopy(data, 1 + pidByte.length, fileNumByte, 0, fileNumByte.length);
            System.arraycopy(data, 1 + pidByte.length + fileNumByte.length, totalSizeByte, 0, totalSizeByte.length);

            // fileNum comes from the first of the two count bytes alone, so the second byte does
            // not affect it.
            fileNum = ByteUtils.unsignedByte(fileNumByte[0]);
            totalSize = ByteUtils.bytesToLongLE(totalSizeByte);

            pid = new String(pidByte, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    public int getFileNum() {
        return fileNum;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getPid() {
        return pid;
    }

    @Override
    public String toString() {
        return "SendSumFileReqPayloadDecode{" +
                "fileNum=" + fileNum +
                ", totalSize=" + totalSize +
                ", pid='" + pid + '\'' +
                '}';
    }
}
