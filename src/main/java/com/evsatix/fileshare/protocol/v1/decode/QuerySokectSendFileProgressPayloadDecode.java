/*
 * Decodes a socket send-progress query. Four length bytes give the sizes of the pid, socket id,
 * file name and md5. Three 8-byte numbers follow (file size, piece start, piece end), then those
 * four UTF-8 strings in header order, then a one-byte file type. Every copy offset is 4 plus the
 * sizes of all fields before it.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.util.ByteUtils;

public class QuerySokectSendFileProgressPayloadDecode extends PayloadDecode {

    private String pid;
    private String fileName;
    private String socketId;
    private String md5;
    private long fileLegth;
    private long pieceStart;
    private long pieceEnd;
    private int fileType;

    public QuerySokectSendFileProgressPayloadDecode(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {
            int pidLength = ByteUtils.unsignedByte(data[0]);
            int socketIdLength = ByteUtils.unsignedByte(data[1]);
            // fileLength here is the file name's byte count, not the file size.
            int fileLength = ByteUtils.unsignedByte(data[2]);
            int md5Length = ByteUtils.unsignedByte(data[3]);

            byte[] pbyte = new byte[pidLength];
            byte[] filengthByte = new byte[fileLength];
            byte[] fileMd5Byte = new byte[md5Length];
            byte[] socketByte = new byte[socketIdLength];
            byte[] fileSizeByte = new byte[8];
            byte[] pieceStartByte = new byte[8];
            byte[] pieceEndByte = new byte[8];
            byte[] fieTypeByte = new byte[1];

            // The numbers occupy indexes 4–11, 12–19 and 20–27. With a 2-byte pid, 3-byte socket
            // id, 5-byte name and 32-byte md5, the strings sit at 28–29, 30–32, 33–37 and 38–69
            // and the file type at 70, so the payload needs at least 71 bytes.
            System.arraycopy(data, 4, fileSizeByte, 0, fileSizeByte.length);
            System.arraycopy(data, fileSizeByte.length + 4, pieceStartByte, 0, pieceStartByte.length);
            System.arraycopy(data, fileSizeByte.length + pieceStartByte.length + 4, pieceEndByte, 0, pieceEndByte.length);
            System.arraycopy(data, fileSizeByte.length + pieceStartByte.length + pieceEndByte.length + 4, pbyte, 0, pbyte.length);
            System.arraycopy(data, fileSizeByte.length + pieceStartByte.length + pieceEndByte.length + pbyte.length + 4, socketByte, 0, socketByte.length);
            System.arraycopy(data, fileSizeByte.length + pieceStartByte.length + pieceEndByte.length + pbyte.length + socketByte.length + 4, filengthByte, 0, filengthByte.length);
            // fileLength equals filengthByte.length, so this offset continues the same running
            // sum.
            System.arraycopy(data, fileSizeByte.length + pieceStartByte.length + pieceEndByte.length + pbyte.length + socketByte.length + fileLength + 4, fileMd5Byte, 0, fileMd5Byte.length);
            System.arraycopy(data, fileSizeByte.length + pieceStartByte.length + pieceEndByte.length + pbyte.length + socketByte.length + fileLength + fileMd5Byte.length + 4, fieTypeByte, 0, fieTypeByte.length);
            pid = new String(pbyte, "utf-8");
            fileName = new String(filengthByte, "utf-8");
            md5 = new String(fileMd5Byte, "utf-8");
            socketId = new String(socketByte, "utf-8");
            fileLegth = ByteUtils.bytesToLongLE(fileSizeByte);
            pieceStart = ByteUtils.bytesToLongLE(pieceStartByte);
            pieceEnd = ByteUtils.bytesToLongLE(pieceEndByte);
            // fileType is stored and returned by its getter but is not part of the toString
            // output.
            fileType = ByteUtils.unsignedByte(fieTypeByte[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPid() {
        return pid;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSocketId() {
        return socketId;
    }

    public String getMd5() {
        return md5;
    }

    public long getFileLegth() {
        return fileLegth;
    }

    public long getPieceStart() {
        return pieceStart;
    }

    public long getPieceEnd() {
        return pieceEnd;
    }

    public int getFileType() {
        return fileType;
    }

    @Override
    public String toString() {
        return "SokectSendFileProgressPayloadDecode{" +
                "pid='" + pid + '\'' +
                ", fileName='" + fileName + '\'' +
                ", socketId='" + socketId + '\'' +
                ", md5='" + md5 + '\'' +
                ", fileLegth=" + fileLegth +
                ", pieceStart=" + pieceStart +
                ", pieceEnd=" + pieceEnd +
                '}';
    }
}
