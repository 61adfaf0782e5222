/*
 * Payload with a file's type, name, md5 and size, using the same uppercase keys as
 * SendFileStreamPayloadEncode.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class SenderRequestContiuePayloadEncode extends Encode{

    public SenderRequestContiuePayloadEncode(int fileType, String fileName, String md5, long fileSize){

        this.params.put("FILETYPE",fileType);
        this.params.put("FILENAME",fileName);
        this.params.put("MD5",md5);
        this.params.put("FILE_SIZE",fileSize);

    }

}
