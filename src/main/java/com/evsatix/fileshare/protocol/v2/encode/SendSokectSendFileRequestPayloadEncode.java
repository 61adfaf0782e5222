/*
 * Request payload for sending a file over one socket, carrying the file name, md5, socket id, and
 * the current file size under pieceCurrent.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class SendSokectSendFileRequestPayloadEncode extends Encode {

    public SendSokectSendFileRequestPayloadEncode(String fileName, String md5, String socketId, long fileCurrentSize){

        this.params.put("filename",fileName);
        this.params.put("md5",md5);
        this.params.put("socketId",socketId);
        this.params.put("pieceCurrent",fileCurrentSize);

    }
}
