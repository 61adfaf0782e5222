/*
 * Base for payload decoders: the constructor rejects null or empty data, then calls decodePayload
 * before any subclass field initializers run.
 */
package com.evsatix.fileshare.protocol.v1.decode;

public abstract class PayloadDecode {

    protected byte[] data;

    public PayloadDecode(byte[] data) {
        this.data = data;
        if (data == null || data.length == 0) {
            throw new RuntimeException("data cannt be null");
        }
        decodePayload();
    }

    protected abstract void decodePayload();


}
