/*
 * Encodes the answer to a resume request as [pid length][md5 length][accept flag][pid][md5], where
 * the flag is 1 when accepted and 0 otherwise.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import java.io.UnsupportedEncodingException;

public class AckSenderRequestContiuePayloadEncode extends PayloadEncode {
    private byte[] md5Length;
    private byte[] md5;
    private byte[] accepte;
    public AckSenderRequestContiuePayloadEncode(String pid, String md5, boolean accepted) {
        super(pid);
        try {
            this.md5Length=new byte[]{(byte) md5.length()};
            this.md5=md5.getBytes("utf-8");
            this.accepte= accepted?new byte[]{(byte) 1}:new byte[]{(byte) 0};
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The constant 3 covers the two length bytes and the flag. Example: a pid of 4 bytes and
        // an md5 of 32 give 39 bytes, with the pid at offset 3 and the md5 at offset 7.
        byte[] pay=new byte[pid.length+3+md5.length];
        System.arraycopy(pidLength,0,pay,0,pidLength.length);
        System.arraycopy(md5Length,0,pay,1,md5Length.length);
        System.arraycopy(accepte,0,pay,2,accepte.length);
        System.arraycopy(pid,0,pay,2+accepte.length,pid.length);
        System.arraycopy(md5,0,pay,2+pid.length+accepte.length,md5.length);
        return pay;
    }
}
