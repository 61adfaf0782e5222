/*
 * Payload holding a single ACCEPTED flag, set from the constructor argument.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckCreateLinkPayloadEncode extends Encode{


    public AckCreateLinkPayloadEncode(boolean isAccepted){
        params.put("ACCEPTED",isAccepted);
    }

}
