/*
 * Decodes a file-progress query whose first four bytes give the lengths of the pid, file name, md5
 * and thread id, followed by those four UTF-8 fields back to back. The public setters let callers
 * replace decoded values after construction.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;

public class QueryFileProgressPayloadDecode extends PayloadDecode {

    private String pid;
    private String fileName;
    private String md5;
    private String threadId;

    public QueryFileProgressPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            // The header bytes are in the same order as the fields are copied. For example,
            // lengths 2, 5, 32 and 1 put the pid at 4–5, the name at 6–10, the md5 at 11–42 and
            // the thread id at 43.
            int pidLength = ByteUtils.unsignedByte(data[0]);
            int fileNameLength = ByteUtils.unsignedByte(data[1]);
            int md5Length = ByteUtils.unsignedByte(data[2]);
            int threadIdLength = ByteUtils.unsignedByte(data[3]);

            byte[] pbyte = new byte[pidLength];
            byte[] filengthByte = new byte[fileNameLength];
            byte[] fileMd5Byte = new byte[md5Length];
            byte[] threadByte = new byte[threadIdLength];

            System.arraycopy(data, 4, pbyte, 0, pbyte.length);
            System.arraycopy(data, pbyte.length + 4, filengthByte, 0, filengthByte.length);
            System.arraycopy(data, pbyte.length + filengthByte.length + 4, fileMd5Byte, 0, fileMd5Byte.length);
            System.arraycopy(data, pbyte.length + filengthByte.length + fileMd5Byte.length + 4, threadByte, 0, threadByte.length);
            pid = new String(pbyte, "utf-8");
            fileName = new String(filengthByte, "utf-8");
            md5 = new String(fileMd5Byte, "utf-8");
            threadId = new String(threadByte, "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
