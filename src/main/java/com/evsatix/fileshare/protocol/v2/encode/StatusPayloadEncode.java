/*
 * Payload carrying a list of Status entries as one JsonCodec.toJson string under STATUS; a null or
 * empty list adds no keys at all.
 */
package com.evsatix.fileshare.protocol.v2.encode;

import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.util.JsonCodec;

import java.util.List;

public class StatusPayloadEncode extends Encode {

    public StatusPayloadEncode(List<Status> status){
        if(status == null || status.isEmpty()){
            return;
        }
        params.put("STATUS", JsonCodec.toJson(status));

    }

}
