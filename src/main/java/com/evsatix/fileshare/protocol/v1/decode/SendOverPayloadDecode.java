/*
 * Decodes an end-of-sending payload into three fields. The payload is one unsigned pid length
 * byte, the UTF-8 pid, then a totalFinsh byte and an mdCheck byte, and each of those last two
 * bytes becomes a boolean.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SendOverPayloadDecode extends PayloadDecode {

    private boolean totalFinsh;
    private boolean mdCheck;
    private String pid;


    public SendOverPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        // For data [2, 'a','b', 1, 0], this gives length 2, pid "ab", totalFinsh true and mdCheck
        // false.
        int pidLength = ByteUtils.unsignedByte(data[0]);

        byte[] pidByte = new byte[pidLength];
        byte[] totalFinshByte = new byte[1];
        byte[] mdCheckByte = new byte[1];

        System.arraycopy(data, 1, pidByte, 0, pidByte.length);
        System.arraycopy(data, 1 + pidLength, totalFinshByte, 0, totalFinshByte.length);
        // The two flag bytes sit at fixed offsets after the pid. A payload shorter than pidLength
        // + 3 bytes throws ArrayIndexOutOfBoundsException.
        System.arraycopy(data, 1 + pidLength + totalFinshByte.length, mdCheckByte, 0, mdCheckByte.length);

        pid = new String(pidByte, StandardCharsets.UTF_8);
        // Only the exact value 0x01 counts as true. Zero or any other byte gives false.
        totalFinsh = Arrays.equals(totalFinshByte, new byte[]{0x01});
        mdCheck = Arrays.equals(mdCheckByte, new byte[]{0x01});
    }

    public boolean isTotalFinsh() {
        return totalFinsh;
    }

    /**
     * These setters let callers overwrite a decoded value directly, with no check against the
     * payload.
     */
    public void setTotalFinsh(boolean totalFinsh) {
        this.totalFinsh = totalFinsh;
    }

    public boolean isMdCheck() {
        return mdCheck;
    }

    public void setMdCheck(boolean mdCheck) {
        this.mdCheck = mdCheck;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


}
