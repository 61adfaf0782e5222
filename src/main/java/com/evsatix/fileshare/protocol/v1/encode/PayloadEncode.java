/*
 * Base for the v1 payload encoders. It converts the peer id to UTF-8 bytes plus a one-byte length,
 * which each encoder here writes at offset 0, and leaves the rest of the layout to encodePayload.
 */
package com.evsatix.fileshare.protocol.v1.encode;

public abstract class PayloadEncode {
    protected byte[] pid;
    protected byte[] pidLength;

    public PayloadEncode(String pid) {
        try {
            this.pid=pid.getBytes("utf-8");
            // The prefix holds the string's char count cast to one byte.
            this.pidLength=new byte[]{(byte) pid.length()};
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public abstract byte[] encodePayload();
}
