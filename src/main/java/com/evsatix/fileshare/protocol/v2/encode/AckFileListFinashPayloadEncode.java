/*
 * Payload carrying one flag under the key finsh, the same key that SendFileListFinashPayloadEncode
 * uses.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckFileListFinashPayloadEncode extends Encode{


    public AckFileListFinashPayloadEncode(boolean isAccepted){
        params.put("finsh",isAccepted);
    }

}
