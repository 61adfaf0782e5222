/*
 * Declares a TCP client with a start, send and stop lifecycle, where each send reports through a
 * MessageCallback.
 */
package com.evsatix.fileshare.protocol;

public interface ITCPClientManger {
    void start();

    void sendBytes(byte[] writeByte, MessageCallback callback);

    void stop();
}
