/*
 * Decodes a file-batch summary with per-file details into a list of AccepteFile entries, each with
 * a name and an md5 set. After the pid, one count byte, an 8-byte total size and one further
 * length byte, the payload holds a table of fileNum name lengths, then a table of fileNum md5
 * lengths, then the names and the md5 strings. Two running offsets track how far into the name
 * region and the md5 region the loop has read.
 */
package com.evsatix.fileshare.protocol.v1.decode;

import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SendSumFileReqPayloadDecodeNew extends PayloadDecode {

    private int fileNum;

    private long totalSize;

    private String pid;

    private List<AccepteFile> accepteFiles;


    public SendSumFileReqPayloadDecodeNew(byte[] data) {
        super(data);
    }

    @Override
    protected void decodePayload() {
        try {

            // These hold the number of name bytes and md5 bytes already consumed, and each is
            // advanced right after its copy.
            int offsetMd5Length = 0;
            int offsetNameLength = 0;
            accepteFiles = new ArrayList<>();
            byte[] pidByte = new byte[ByteUtils.unsignedByte(data[0])];
            byte[] fileNumByte = new byte[1];
            byte[] totalSizeByte = new byte[8];
            byte[] pidLengthBytes = new byte[1];

            System.arraycopy(data, 1, pidByte, 0, pidByte.length);
            System.arraycopy(data, 1 + pidByte.length, fileNumByte, 0, fileNumByte.length);
            System.arraycopy(data, 1 + pidByte.length + fileNumByte.length, totalSizeByte, 0, totalSizeByte.length);
            System.arraycopy(data, 1 + pidByte.length + fileNumByte.length+totalSizeByte.length, pidLengthBytes, 0, pidLengthBytes.length);


            fileNum = ByteUtils.unsignedByte(fileNumByte[0]);
            totalSize = ByteUtils.bytesToLongLE(totalSizeByte);
            // This byte is parsed separately from the leading pid-length byte and is used only to
            // shift where the md5 region starts.
            int pidLength = ByteUtils.unsignedByte(pidLengthBytes[0]);
            pid = new String(pidByte, "utf-8");
            System.out.print("aa");
            // For a 2-byte pid and a fileNum of 2, the tables begin at index 13: name lengths at
            // 13–14, md5 lengths at 15–16, and names from 17. A fileNum of 0 skips the loop and
            // leaves the list empty.
            for (int i = 0; i < fileNum; i++) {
                byte[] fileNameLengthBytes = new byte[1];
                byte[] fileMd5LengthBytes = new byte[1];

                System.arraycopy(data, 1 + pidByte.length + fileNumByte.length+totalSizeByte.length+pidLengthBytes.length + i, fileNameLengthBytes, 0, fileNameLengthBytes.length);
                int fileNameLength = ByteUtils.unsignedByte(fileNameLengthBytes[0]);
                byte[] fileNameBytes = new byte[fileNameLength];
                System.arraycopy(data, 1 + pidByte.length + fileNumByte.length+totalSizeByte.length+pidLengthBytes.length + i + fileNum, fileMd5LengthBytes, 0, fileMd5LengthBytes.length);
                int fileMd5Length = ByteUtils.unsignedByte(fileMd5LengthBytes[0]);
                byte[] fileMd5Bytes = new byte[fileMd5Length];
                System.arraycopy(data, 1 + pidByte.length + fileNumByte.length+totalSizeByte.length+pidLengthBytes.length + offsetNameLength + fileNum * 2, fileNameBytes, 0, fileNameBytes.length);
                offsetNameLength = offsetNameLength + fileNameBytes.length;
                // The md5 region starts pidLength bytes past the start of the names, and each read
                // then advances it by the length of the md5 just read.
                System.arraycopy(data, 1 + pidByte.length + fileNumByte.length+totalSizeByte.length+pidLengthBytes.length + pidLength+offsetMd5Length + fileNum * 2, fileMd5Bytes, 0, fileMd5Bytes.length);
                offsetMd5Length = offsetMd5Length + fileMd5Bytes.length;
                String fileName = new String(fileNameBytes, "utf-8");
                String md5 = new String(fileMd5Bytes, "utf-8");

                // Entries are appended in table order, one per file.
                AccepteFile accepteFile = new AccepteFile();
                accepteFile.setMd5(md5);
                accepteFile.setFileName(fileName);
                accepteFiles.add(accepteFile);
            }




        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    @Override
    public String toString() {
        return "SendSumFileReqPayloadDecode{" +
                "accepteFiles=" + accepteFiles +
                '}';
    }
}
