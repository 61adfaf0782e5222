/*
 * Builds a file-list acknowledgement as [pid length][pid bytes][finish flag], where the flag is 1
 * when finished.
 */
package com.evsatix.fileshare.protocol.v1.encode;

public class AckFileListFinashPayloadEncode extends PayloadEncode {
    private byte[] finsh;
    public AckFileListFinashPayloadEncode(String pid, boolean finsh) {
        super(pid);
        this.finsh=finsh?new byte[]{(byte) 0x01}:new byte[]{(byte) 0x00};
    }

    @Override
    public byte[] encodePayload() {
        byte[] pay=new byte[pid.length+2];
        // Offsets are fixed at 1 because the pid length prefix is always one byte.
        System.arraycopy(pidLength,0,pay,0,1);
        System.arraycopy(pid,0,pay,1,pid.length);
        System.arraycopy(finsh,0,pay,pid.length+1,finsh.length);
        return pay;
    }
}
