/*
 * Reply payload to a per-socket progress query, carrying the acceptance flag, the file md5, the
 * socket id and the current piece length.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckQuerySokectSendFileProgressPayloadEncode extends Encode{


    public AckQuerySokectSendFileProgressPayloadEncode(boolean isAccept, String md5, String socketId, long currenLength){
        params.put("ACCEPTED",isAccept);
        params.put("MD5",md5);
        params.put("SOCKETID",socketId);
        params.put("PIECECURRENT",currenLength);
    }
}
