/*
 * Payload pairing a file md5 with an acceptance flag, stored under the keys md5 and accetpe.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckReceiveRequestContiuePayloadEncode extends Encode{

    public AckReceiveRequestContiuePayloadEncode(String md5,boolean accepted){
        this.params.put("md5",md5);
        this.params.put("accetpe",accepted);
    }
}
