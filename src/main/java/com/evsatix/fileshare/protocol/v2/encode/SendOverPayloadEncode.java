/*
 * Payload closing a transfer with a finish code, a reason text and the file md5; SEND_SUCCESS is 1
 * and SEND_FAIL is 0.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class SendOverPayloadEncode extends Encode{

    public static int SEND_SUCCESS=0X01;
    public static int SEND_FAIL=0X00;

    public SendOverPayloadEncode(int totalFinish,String reason,String md5){
        this.params.put("TOTAL_FINISH",totalFinish);
        this.params.put("REASON",reason);
        this.params.put("MD5",md5);
    }

}
