/*
 * Payload naming a file whose progress is queried, with its md5 and a thread id, under the
 * camelCase keys fileName, threadId and md5.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class QueryFileProgressPayloadEncode extends Encode {

    private byte[] fileNameLength;
    private byte[] fileName;
    private byte[] md5Length;
    private byte[] md5;
    private byte[] threadIdLength;
    private byte[] threadId;

    /**
     * Only these three params entries reach the message body, because SendMessage reads nothing
     * but getParams.
     */
    public QueryFileProgressPayloadEncode(String fileName, String threadId, String md5){

        this.params.put("fileName",fileName);
        this.params.put("threadId",threadId);
        this.params.put("md5",md5);

    }
}
