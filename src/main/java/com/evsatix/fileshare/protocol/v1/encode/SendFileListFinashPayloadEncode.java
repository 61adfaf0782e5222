/*
 * Builds the payload that signals the sender's file list is done: a pid length byte, the pid, then
 * one flag byte set to 1 when totalFinish is true and 0 otherwise.
 */
package com.evsatix.fileshare.protocol.v1.encode;

/**
 * 发送文件列表完毕消息体
 */
public class SendFileListFinashPayloadEncode extends PayloadEncode {

    //发送端是否发送完列表
    private byte[] finsh;

    public SendFileListFinashPayloadEncode(String pid, boolean totalFinish) {
        super(pid);
        this.finsh = totalFinish ? new byte[]{0x01} : new byte[]{0x00};
    }

    @Override
    public byte[] encodePayload() {
        // The 2 is the pid length byte plus the flag, which lands at the last index, pid.length +
        // 1.
        byte[] requestPayload = new byte[pid.length + 2];
        System.arraycopy(pidLength, 0, requestPayload, 0, 1);
        System.arraycopy(pid, 0, requestPayload, 1, pid.length);
        System.arraycopy(finsh, 0, requestPayload, pid.length + 1, finsh.length);
        return requestPayload;
    }
}
