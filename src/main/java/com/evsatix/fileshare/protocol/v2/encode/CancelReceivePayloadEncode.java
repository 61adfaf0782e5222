/*
 * Payload holding only a file md5, under the key MD5.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class CancelReceivePayloadEncode extends Encode{


    public CancelReceivePayloadEncode(String md5){
        this.params.put("MD5",md5);
    }

}
