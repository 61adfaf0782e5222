/*
 * Encodes an offline notice as the pid length byte followed by the pid bytes.
 */
package com.evsatix.fileshare.protocol.v1.encode;

public class OffLinePayloadEncode extends PayloadEncode {
    public OffLinePayloadEncode(String pid) {
        super(pid);
    }

    @Override
    public byte[] encodePayload() {
        // The buffer is exactly one prefix byte plus the pid, with no spare byte.
        byte[] data=new byte[pid.length+1];
        System.arraycopy(pidLength,0,data,0,1);
        System.arraycopy(pid,0,data,1,pid.length);
        return data;
    }
}
