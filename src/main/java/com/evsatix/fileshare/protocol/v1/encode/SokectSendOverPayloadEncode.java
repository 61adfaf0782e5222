/*
 * Builds the payload that marks a socket's transfer as finished. It holds a pid length byte, a
 * socketId length byte, the pid, the socketId, then one flag byte set to 1 when totalFinsh is true
 * and 0 otherwise.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import java.io.UnsupportedEncodingException;

/**
 * @description 发送完毕消息体
 **/
public class SokectSendOverPayloadEncode extends PayloadEncode {
    //boolean以byte表示，使用时转换
    //是否发送完，完毕后发送此标志
    private byte[] totalFinsh;
    //socketId长度
    private byte[] socketIdLength;
    //socketId
    private byte[] socketId;

    public SokectSendOverPayloadEncode(String pid, String socektId ,boolean totalFinsh) {
        super(pid);
        try {
            this.totalFinsh = totalFinsh ? new byte[]{0x01} : new byte[]{0x00};
            // The prefix counts socketId characters rather than UTF-8 bytes and keeps only the low
            // 8 bits.
            this.socketIdLength = new byte[] {(byte)socektId.length()};
            this.socketId = socektId.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The 3 is the two prefix bytes plus the flag. With a 3-byte pid and a 2-byte socketId,
        // the payload is 8 bytes and the flag lands at index 7.
        byte[] requestPayload = new byte[pid.length + 3 + socketId.length];
        System.arraycopy(pidLength, 0, requestPayload, 0, 1);
        System.arraycopy(socketIdLength, 0, requestPayload, 1, 1);
        System.arraycopy(pid, 0, requestPayload, 2, pid.length);
        System.arraycopy(socketId, 0, requestPayload, pid.length + 2, socketId.length);
        System.arraycopy(totalFinsh, 0, requestPayload, pid.length + 2 + socketId.length, 1);
        return requestPayload;
    }
}
