/*
 * Reply payload carrying acceptance, file name, md5 and socket id, all under lowercase keys.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckSendSokectSendFileRequestPayloadEncode extends Encode{

    public AckSendSokectSendFileRequestPayloadEncode(boolean accepted, String fileName, String md5, String socketId){
        this.params.put("accepted",accepted);
        // The key is filename, written all lowercase.
        this.params.put("filename",fileName);
        this.params.put("md5",md5);
        this.params.put("socketId",socketId);
    }
}
