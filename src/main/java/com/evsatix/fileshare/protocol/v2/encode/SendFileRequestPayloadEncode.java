/*
 * Request payload listing files, sent as the JsonCodec.toJson text of the whole AccepteFile list
 * under FILE_LIST.
 */
package com.evsatix.fileshare.protocol.v2.encode;

import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.util.JsonCodec;

import java.util.List;

public class SendFileRequestPayloadEncode extends Encode{

    public SendFileRequestPayloadEncode(List<AccepteFile> files){
        // A null or empty list leaves the body without any keys.
        if(files==null || files.isEmpty()){
            return;
        }
        params.put("FILE_LIST",JsonCodec.toJson(files));
    }

}
