/*
 * Decodes a link-creation payload: a length-prefixed UTF-8 pid, then one byte read as headerIndex,
 * then a UTF-8 user name that takes every remaining byte.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

public class CreateLinkPayloadDecode extends PayloadDecode {

    private String pid;

    private int headerIndex;

    private String userName;


    public CreateLinkPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            int length = ByteUtils.unsignedByte(data[0]);
            byte[] xbyte = new byte[length];
            System.arraycopy(data, 1, xbyte, 0, xbyte.length);
            pid = new String(xbyte, "utf-8");
            // headerIndex sits right after the pid. For a pid of length 4 it is data[5], the name
            // starts at index 6, and the name's length is data.length minus 6.
            headerIndex = ByteUtils.unsignedByte(data[length + 1]);
            xbyte = new byte[data.length - length - 2];
            System.arraycopy(data, length + 2, xbyte, 0, data.length - length - 2);
            userName = new String(xbyte, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getPid() {
        return pid;
    }

    public int getHeaderIndex() {
        return headerIndex;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "CreateLinkPayloadDecode{" +
                "pid='" + pid + '\'' +
                ", headerIndex=" + headerIndex +
                ", userName='" + userName + '\'' +
                '}';
    }
}
