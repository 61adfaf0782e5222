/*
 * Reads a length-prefixed pid followed by one flag byte and keeps only whether that flag equals
 * 0x01. The pid bytes are copied but not stored.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

import java.util.Arrays;

public class SendFileListFinashPayloadDecode extends PayloadDecode {

    private boolean finsh;

    public SendFileListFinashPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        int pidLength = ByteUtils.unsignedByte(data[0]);

        byte[] pidByte = new byte[pidLength];
        byte[] fileNumByte = new byte[1];

        System.arraycopy(data, 1, pidByte, 0, pidByte.length);
        System.arraycopy(data, 1 + pidLength, fileNumByte, 0, fileNumByte.length);

        // Any flag value other than 0x01, such as 0x00 or 0x02, yields false.
        finsh = Arrays.equals(fileNumByte, new byte[]{0x01});
    }

    public boolean isFinsh() {
        return finsh;
    }

    @Override
    public String toString() {
        return "SendFileListFinashPayloadDecode{" +
                "finsh=" + finsh +
                '}';
    }
}
