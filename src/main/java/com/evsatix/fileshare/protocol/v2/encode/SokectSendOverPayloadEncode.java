/*
 * Payload that puts only the socket id into the body, under the key SOCKETID.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class SokectSendOverPayloadEncode extends Encode{

    public SokectSendOverPayloadEncode(String socketId,boolean result){
        this.params.put("SOCKETID",socketId);
    }
}
