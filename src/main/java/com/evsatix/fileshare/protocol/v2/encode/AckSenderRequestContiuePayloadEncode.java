/*
 * Payload pairing a file md5 with an acceptance flag, stored under the lowercase keys md5 and
 * accepted.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckSenderRequestContiuePayloadEncode extends Encode{

    public AckSenderRequestContiuePayloadEncode(String md5,boolean accepted){
        this.params.put("md5",md5);
        this.params.put("accepted",accepted);
    }
}
