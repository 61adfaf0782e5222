/*
 * Builds a link acknowledgement laid out as [pid length][pid bytes][accept flag], where the flag
 * is 0x01 for true and 0x00 for false.
 */
package com.evsatix.fileshare.protocol.v1.encode;

public class AckCreateLinkPayloadEncode extends PayloadEncode {
    private byte[] accepte;
    public AckCreateLinkPayloadEncode(String pid,boolean accepte) {
        super(pid);
        this.accepte=accepte?new byte[]{(byte) 0x01}:new byte[]{(byte) 0x00};
    }

    @Override
    public byte[] encodePayload() {
        // The length prefix and the flag each take one byte around the pid body.
        byte[] pay=new byte[pid.length+2];
        System.arraycopy(pidLength,0,pay,0,pidLength.length);
        System.arraycopy(pid,0,pay,pidLength.length,pid.length);
        System.arraycopy(accepte,0,pay,pidLength.length+pid.length,accepte.length);
        return pay;
    }
}
