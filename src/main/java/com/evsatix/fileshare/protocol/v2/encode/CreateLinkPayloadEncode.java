/*
 * Payload giving a portrait id and a user name under the same keys the broadcast payload uses.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class CreateLinkPayloadEncode extends Encode {

    public CreateLinkPayloadEncode(int portrait,String username){

        this.params.put("PORTRAIT_ID",portrait);
        this.params.put("USERNAME",username);

    }

}
