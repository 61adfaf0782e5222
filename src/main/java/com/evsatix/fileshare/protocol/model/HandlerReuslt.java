/*
 * Holds a handler's result: a byte array and a callback flag, both set once in the constructor and
 * only read afterwards.
 */
package com.evsatix.fileshare.protocol.model;

public class HandlerReuslt {
    private byte[] data;
    private boolean isCallback;

    public HandlerReuslt(byte[] data, boolean isCallback) {
        this.data = data;
        this.isCallback = isCallback;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isCallback() {
        return isCallback;
    }
}
