/*
 * Payload holding only a file md5, under the key MD5.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class CancelSendPayloadEncode extends Encode{


    public CancelSendPayloadEncode(String md5){
        this.params.put("MD5",md5);
    }

}
