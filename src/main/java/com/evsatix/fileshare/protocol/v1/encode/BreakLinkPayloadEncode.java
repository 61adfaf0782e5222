/*
 * Encodes a break-link message as the pid length byte followed by the pid bytes.
 */
package com.evsatix.fileshare.protocol.v1.encode;

public class BreakLinkPayloadEncode extends PayloadEncode {
    public BreakLinkPayloadEncode(String pid) {
        super(pid);
    }

    @Override
    public byte[] encodePayload() {
        // The buffer is one byte longer than what is written, so its last byte stays 0.
        byte[] pay=new byte[pid.length+2];
        System.arraycopy(pidLength,0,pay,0,1);
        System.arraycopy(pid,0,pay,1,pid.length);
        return pay;
    }
}
