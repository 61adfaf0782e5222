/*
 * Payload holding only a file md5, under the uppercase key MD5.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class ReceiverRequestContiuePayloadEncode extends Encode{

    public ReceiverRequestContiuePayloadEncode(String md5){
        this.params.put("MD5", md5);

    }

}
