/*
 * Parses a payload laid out as [pid length][md5 length][pid bytes][md5 bytes] into two UTF-8
 * strings, which the getters expose. Decoding runs during construction through the base class.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

public class CancelSendPayloadDecode extends PayloadDecode {

    private String pid;
    private String md5;


    public CancelSendPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            // The two header bytes give the field sizes. With lengths 3 and 32, the pid spans
            // indexes 2–4 and the md5 starts at index 5.
            int pidLength = ByteUtils.unsignedByte(data[0]);
            int md5Length = ByteUtils.unsignedByte(data[1]);
            byte[] pbyte = new byte[pidLength];
            byte[] md5Byte = new byte[md5Length];
            System.arraycopy(data, 2, pbyte, 0, pbyte.length);
            System.arraycopy(data, pbyte.length + 2, md5Byte, 0, md5Byte.length);
            pid = new String(pbyte, "utf-8");
            md5 = new String(md5Byte, "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String getPid() {
        return pid;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        return "CancelReceivePayloadDecode{" +
                "pid='" + pid + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
