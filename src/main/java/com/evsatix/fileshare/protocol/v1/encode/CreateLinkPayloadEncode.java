/*
 * Encodes a link request as [pid length][pid][portrait id byte][username in UTF-8]. The
 * constructor converts the inputs once, and encodePayload copies them in that order.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import java.io.UnsupportedEncodingException;

public class CreateLinkPayloadEncode extends PayloadEncode {
    private byte[] portraitId;
    private byte[] username;

    public CreateLinkPayloadEncode(String pid,int portraitId,String username) {
        super(pid);
        try {
            this.portraitId=new byte[]{(byte) portraitId};
            this.username=username.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The constant 2 covers the length prefix and the portrait byte. The username is
        // unprefixed and fills the rest of the buffer, so a reader takes the username length from
        // the total payload size.
        byte[] data=new byte[pid.length+2+username.length];
        System.arraycopy(pidLength,0,data,0,pidLength.length);
        System.arraycopy(pid,0,data,pidLength.length,pid.length);
        System.arraycopy(portraitId,0,data,pidLength.length+pid.length,portraitId.length);
        System.arraycopy(username,0,data,pidLength.length+pid.length+portraitId.length,username.length);
        return data;
    }
}
