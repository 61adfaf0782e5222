/*
 * Builds an acknowledgement payload laid out as [pid length][pid bytes][accept flag], where the
 * flag is 1 when accepted and 0 otherwise.
 */
package com.evsatix.fileshare.protocol.v1.encode;

public class AckCSendSumFileReqEncode extends PayloadEncode{
    private byte[] accepte;
    public AckCSendSumFileReqEncode(String pid,boolean accepted) {
        super(pid);
        accepte=accepted?new byte[]{(byte) 1}:new byte[]{(byte) 0};
    }

    @Override
    public byte[] encodePayload() {
        // Two bytes are added to the pid bytes: one for the length prefix and one for the flag.
        byte[] pay=new byte[pid.length+2];
        System.arraycopy(pidLength,0,pay,0,pidLength.length);
        System.arraycopy(pid,0,pay,pidLength.length,pid.length);
        System.arraycopy(accepte,0,pay,pidLength.length+pid.length,accepte.length);
        return pay;
    }
}
