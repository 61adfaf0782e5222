/*
 * Builds the payload a receiver sends about an incomplete transfer: a pid length byte, an md5
 * length byte, the pid bytes, then the md5 bytes.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import java.io.UnsupportedEncodingException;

/**
 * @description 接收方收到不完整的请求消息体
 **/
public class ReceiverRequestContiuePayloadEncode extends PayloadEncode {
    //md5的长度
    private byte[] md5Length;

    //md5值的内容
    private byte[] md5;

    public ReceiverRequestContiuePayloadEncode(String pid, String md5) {
        super(pid);
        try {
            // The prefix counts md5 characters, which equals its UTF-8 byte count only for
            // single-byte characters such as hex digits.
            this.md5Length  = new byte[] {(byte)md5.length()};
            this.md5 = md5.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    @Override
    public byte[] encodePayload() {
        // The 2 covers the two prefixes. For example, a 3-byte pid and a 32-byte md5 give 37
        // bytes, with the md5 starting at offset 5.
        byte[] requestPayload = new byte[pid.length + 2 + md5.length];
        System.arraycopy(pidLength, 0, requestPayload, 0, pidLength.length);
        System.arraycopy(md5Length, 0, requestPayload, 1, md5Length.length);
        System.arraycopy(pid, 0, requestPayload, 2, pid.length);
        System.arraycopy(md5, 0, requestPayload, pid.length + 2, md5.length);
        return requestPayload;
    }
}
