/*
 * Callback contract for a TCP client manager, through which connection, received bytes and errors
 * are reported.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.protocol.ITCPClientManger;

public interface ClientCallback {
    void onError(Exception e);
    void onConnected(ITCPClientManger client);
    void onDataReceived(ITCPClientManger client, byte[] data);
}
