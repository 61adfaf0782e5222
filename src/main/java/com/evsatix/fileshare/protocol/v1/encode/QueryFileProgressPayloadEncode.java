/*
 * Encodes a progress query as four one-byte lengths (pid, file name, md5 and thread id) followed
 * by the pid, file name, md5 and thread id bytes, in that order.
 */
package com.evsatix.fileshare.protocol.v1.encode;

import java.io.UnsupportedEncodingException;

public class QueryFileProgressPayloadEncode extends PayloadEncode{

    private byte[] fileNameLength;
    private byte[] md5Length;
    private byte[] threadIdLength;

    private byte[] threadId;
    private byte[] fileName;
    private byte[] md5;


    public QueryFileProgressPayloadEncode(String pid,  String fileName, String threadId,String md5) {
        super(pid);
        try {
            this.fileNameLength=new byte[]{(byte) fileName.getBytes("utf-8").length};
            // The md5 and thread id lengths count chars, while the file name length counts UTF-8
            // bytes.
            this.md5Length=new byte[]{(byte) md5.length()};
            this.threadIdLength=new byte[]{(byte) threadId.length()};
            this.fileName=fileName.getBytes("utf-8");
            this.md5=md5.getBytes("utf-8");
            this.threadId=threadId.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encodePayload() {
        // The constant 4 counts the header bytes. Example: a pid of 5, a name of 10, an md5 of 32
        // and a thread id of 3 give 54 bytes, with the thread id starting at 4+5+10+32 = 51.
        byte[] pay=new byte[pid.length+4+this.fileName.length+this.md5.length+this.threadId.length];
        System.arraycopy(pidLength,0,pay,0,1);
        System.arraycopy(fileNameLength,0,pay,1,1);
        System.arraycopy(md5Length,0,pay,2,1);
        System.arraycopy(threadIdLength,0,pay,3,1);
        System.arraycopy(pid,0,pay,4,pid.length);
        System.arraycopy(fileName,0,pay,4+pid.length,fileName.length);
        System.arraycopy(md5,0,pay,4+pid.length+fileName.length,md5.length);
        System.arraycopy(threadId,0,pay,4+pid.length+fileName.length+md5.length,threadId.length);
        return pay;
    }
}
