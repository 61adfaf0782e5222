/*
 * Message callback that closes the link's stored socket once the break-link packet finishes, so
 * the peer gets the notice before the TCP connection is dropped.
 */
package com.evsatix.fileshare.download;

import com.evsatix.fileshare.protocol.MessageCallback;

import java.io.IOException;

class CloseOnFinishCallback extends MessageCallback {

    final NeighborLink owner;

    CloseOnFinishCallback(NeighborLink owner) {
        this.owner = owner;
    }

    @Override
    public void onFinsh() {
        if (owner.socket != null) {
            try {
                owner.socket.close();
                // Cleared only after close succeeds; if close throws, the field keeps the old
                // socket.
                owner.socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
