/*
 * Decodes a send-file request. Three length bytes give the sizes of the pid, file name and md5. An
 * 8-byte file size follows, then those three UTF-8 strings, then a trailing one-byte file type.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

public class SendFileRequestPayloadDecode extends PayloadDecode {

    private String pid;
    private String fileName;
    private int fileType;
    private String md5;
    private long filelength;

    public SendFileRequestPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            int pidLength = ByteUtils.unsignedByte(data[0]);
            int fileNameLength = ByteUtils.unsignedByte(data[1]);
            int md5Length = ByteUtils.unsignedByte(data[2]);


            byte[] pbyte = new byte[pidLength];
            byte[] filengthByte = new byte[fileNameLength];
            byte[] fileMd5Byte = new byte[md5Length];
            byte[] fileSizeByte = new byte[8];
            byte[] fieTypeByte = new byte[1];

            // The size sits at indexes 3–10, right after the three header bytes. With a 2-byte
            // pid, 5-byte name and 32-byte md5, the strings start at 11, 13 and 18, and the type
            // byte sits at 50.
            System.arraycopy(data, 3, fileSizeByte, 0, fileSizeByte.length);
            System.arraycopy(data, fileSizeByte.length + 3, pbyte, 0, pbyte.length);
            System.arraycopy(data, 3 + fileSizeByte.length + pbyte.length, filengthByte, 0, filengthByte.length);
            System.arraycopy(data, 3 + fileSizeByte.length + pbyte.length + filengthByte.length, fileMd5Byte, 0, fileMd5Byte.length);
            System.arraycopy(data, 3 + fileSizeByte.length + pbyte.length + filengthByte.length + fileMd5Byte.length, fieTypeByte, 0, fieTypeByte.length);
            pid = new String(pbyte, "utf-8");
            fileName = new String(filengthByte, "utf-8");
            md5 = new String(fileMd5Byte, "utf-8");
            filelength = ByteUtils.bytesToLongLE(fileSizeByte);
            fileType = ByteUtils.unsignedByte(fieTypeByte[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getFileName() {
        return fileName;
    }

    public String getMd5() {
        return md5;
    }

    public long getFilelength() {
        return filelength;
    }

    public String getPid() {
        return pid;
    }

    public int getFileType() {
        return fileType;
    }

}
