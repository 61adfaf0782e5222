/*
 * Payload announcing a file stream by type, name, md5 and size under the uppercase keys FILETYPE,
 * FILENAME, MD5 and FILE_SIZE.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class SendFileStreamPayloadEncode extends Encode{


    public SendFileStreamPayloadEncode(int fileType, String fileName, String md5, long fileSize){
        params.put("FILETYPE",fileType);
        params.put("FILENAME",fileName);
        params.put("MD5",md5);
        params.put("FILE_SIZE",fileSize);
    }

}
