/*
 * Encodes a broadcast announcement as [pid length][pid][portrait id byte][username in UTF-8]. The
 * constructor converts the inputs, and encodePayload concatenates them in that order.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import java.io.UnsupportedEncodingException;

public class BroadcastPayloadEncode extends PayloadEncode {
    private byte[] portraitId;
    private byte[] username;

    public BroadcastPayloadEncode(String pid,int portraitId,String username) {
        super(pid);
        try {
            // Only the low byte of the portrait id is kept.
            this.portraitId=new byte[]{(byte) portraitId};
            this.username=username.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The constant 2 covers the length prefix and the portrait byte. The username has no
        // length prefix and runs to the end of the payload.
        byte[] pay=new byte[pid.length+2+username.length];
        System.arraycopy(pidLength,0,pay,0,pidLength.length);
        System.arraycopy(pid,0,pay,pidLength.length,pid.length);
        System.arraycopy(portraitId,0,pay,pidLength.length+pid.length,portraitId.length);
        System.arraycopy(username,0,pay,pidLength.length+pid.length+portraitId.length,username.length);
        return pay;
    }
}
