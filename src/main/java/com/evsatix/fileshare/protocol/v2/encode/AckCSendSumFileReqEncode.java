/*
 * Payload holding a single flag, stored under the key ACCEPTED and taken from the constructor
 * argument.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class AckCSendSumFileReqEncode extends Encode{


    public AckCSendSumFileReqEncode(boolean isAccepted){
        params.put("ACCEPTED",isAccepted);
    }

}
