/*
 * Payload summarizing a batch of files: their number under FILE_NUM and their total size under
 * FILE_TOTAL_SIZE.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class SendSumFileReqPayloadEncode extends Encode{


    public SendSumFileReqPayloadEncode(int fileNum,long fileTotalSize){
        params.put("FILE_NUM",fileNum);
        params.put("FILE_TOTAL_SIZE",fileTotalSize);
    }

}
