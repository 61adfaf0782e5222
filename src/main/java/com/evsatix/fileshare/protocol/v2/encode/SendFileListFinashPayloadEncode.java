/*
 * Payload carrying one flag under the key finsh, the same key as the matching acknowledgement
 * payload.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class SendFileListFinashPayloadEncode extends Encode{


    public SendFileListFinashPayloadEncode(boolean isAccepted){
        params.put("finsh",isAccepted);
    }

}
