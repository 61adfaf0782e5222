/*
 * Builds the payload announcing that sending has ended. It holds a pid length byte, the pid, a
 * completion flag and an md5-check flag, with each flag 1 for true and 0 for false.
 */
package com.evsatix.fileshare.protocol.v1.encode;

/**
 * @description 发送完毕消息体
 **/
public class SendOverPayloadEncode extends PayloadEncode {
    //boolean以byte表示，使用时转换
    //发送端是否发送完，完毕后发送此标志
    private byte[] totalFinsh;
    //MD5是否校验
    private byte[] mdCheck;

    public SendOverPayloadEncode(String pid, boolean totalFinsh, boolean mdCheck) {
        super(pid);
        this.totalFinsh = totalFinsh ? new byte[]{0x01} : new byte[]{0x00};
        this.mdCheck = mdCheck ? new byte[]{0x01} : new byte[]{0x00};

    }

    @Override
    public byte[] encodePayload() {
        // The 3 is the length byte plus the two flags. With a 3-byte pid, the flags sit at offsets
        // 4 and 5.
        byte[] requestPayload = new byte[pid.length + 3];
        System.arraycopy(pidLength, 0, requestPayload, 0, 1);
        System.arraycopy(pid, 0, requestPayload, 1, pid.length);
        System.arraycopy(totalFinsh, 0, requestPayload, pid.length + 1, 1);
        System.arraycopy(mdCheck, 0, requestPayload, pid.length + 2, 1);
        return requestPayload;
    }
}
