/*
 * Encodes a cancel-send message as [pid length][md5 length][pid][md5], with each length taking one
 * byte.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import java.io.UnsupportedEncodingException;

public class CancelSendPayloadEncode extends PayloadEncode{
    private byte[] md5Length;
    private byte[] md5;
    public CancelSendPayloadEncode(String pid,String md5) {
        super(pid);
        try {
            this.md5Length=new byte[]{(byte) md5.length()};
            this.md5=md5.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // Example: a pid of 6 bytes and an md5 of 32 give 40 bytes, with the pid at offset 2 and
        // the md5 at offset 8.
        byte[] pay=new byte[pid.length+2+md5.length];
        System.arraycopy(pidLength,0,pay,0,pidLength.length);
        System.arraycopy(md5Length,0,pay,1,md5Length.length);
        System.arraycopy(pid,0,pay,2,pid.length);
        System.arraycopy(md5,0,pay,2+pid.length,md5.length);

        return pay;
    }
}
