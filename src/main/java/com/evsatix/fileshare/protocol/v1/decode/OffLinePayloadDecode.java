/*
 * Reads one length-prefixed UTF-8 pid from the payload: the first byte gives the pid's size, and
 * the pid bytes follow from index 1.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

public class OffLinePayloadDecode extends PayloadDecode {

    private String pid;


    public OffLinePayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            // Any bytes after the pid are ignored.
            int length = ByteUtils.unsignedByte(data[0]);
            byte[] xbyte = new byte[length];
            System.arraycopy(data, 1, xbyte, 0, xbyte.length);
            pid = new String(xbyte, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public String getPid() {
        return pid;
    }

}
