/*
 * Parses a send-over payload into a peer id, a socket id and a finished flag, laid out as
 * [pidLen][socketIdLen][pid][socketId][flag]. decodePayload works on the bytes handed to
 * PayloadDecode, and the getters return what it stored.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class SocketSendOverPayloadDecode extends PayloadDecode{
    private boolean totalFinsh;
    private String pid;
    private String socketId;

    public SocketSendOverPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            if (data == null || data.length < 2) {
                return;
            }
            // Both length prefixes are read unsigned, so each ranges from 0 to 255.
            int pidLen=ByteUtils.unsignedByte(data[0]);
            int socketIdLen=ByteUtils.unsignedByte(data[1]);
            // If the data is too short to hold both strings and the flag byte, the fields keep
            // their defaults (false and null). For example, lengths 3 and 4 need at least 2+3+4+1
            // = 10 bytes.
            if (data.length < 2 + pidLen + socketIdLen + 1) {
                return;
            }
            byte[] pid=new byte[pidLen];
            byte[] socktId=new byte[socketIdLen];
            byte[] totalFinsh=new byte[1];
            System.arraycopy(data,2,pid,0,pidLen);
            System.arraycopy(data,2+pid.length,socktId,0,socktId.length);
            System.arraycopy(data,2+pidLen+socktId.length,totalFinsh,0,totalFinsh.length);
            // Only a flag byte of exactly 1 counts as finished; any other value gives false.
            this.totalFinsh=Arrays.equals(totalFinsh,new byte[]{1});
            this.pid=new String(pid,"utf-8");
            this.socketId=new String(socktId,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public boolean isTotalFinsh() {
        return totalFinsh;
    }

    public String getPid() {
        return pid;
    }

    public String getSocketId() {
        return socketId;
    }

    @Override
    public String toString() {
        return "SocketSendOverPayloadDecode{" +
                "totalFinsh=" + totalFinsh +
                ", pid='" + pid + '\'' +
                ", socketId='" + socketId + '\'' +
                '}';
    }
}
