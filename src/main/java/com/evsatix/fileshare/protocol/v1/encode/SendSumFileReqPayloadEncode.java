/*
 * Builds the payload that sums up a batch to send: a pid length byte, the pid, the file count,
 * then the total size in bytes.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import com.evsatix.fileshare.util.ByteUtils;

/**
 * 发送文件列表数量和大小统计
 */
public class SendSumFileReqPayloadEncode extends PayloadEncode {
    //发送端发送总的文件个数
    private byte[] fileNum;

    //发送的文件总长度
    private byte[] totalSize;

    public SendSumFileReqPayloadEncode(String pid, int fileNum, long totalSize) {
        super(pid);
        // The count is narrowed to a short before encoding, so values outside the short range
        // wrap.
        this.fileNum = ByteUtils.shortToBytesLE((short) fileNum);
        this.totalSize = ByteUtils.longToBytesLE(totalSize);
    }


    @Override
    public byte[] encodePayload() {
        byte[] requestPayload = null;
        try {
            // The 3 is the pid length byte plus room for a two-byte count. The size offset uses
            // fileNum.length, so it always follows the count directly.
            requestPayload = new byte[totalSize.length + 3 + pid.length];
            System.arraycopy(pidLength, 0, requestPayload, 0, pidLength.length);
            System.arraycopy(pid, 0, requestPayload, 1, pid.length);
            System.arraycopy(fileNum, 0, requestPayload, pid.length + 1, fileNum.length);
            System.arraycopy(totalSize, 0, requestPayload, pid.length + 1 + fileNum.length, totalSize.length);
        } catch (Exception e) {
            e.printStackTrace();
            requestPayload = null;
        }
        return requestPayload;
    }
}
