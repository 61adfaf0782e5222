/*
 * Holds a ReceiveTask and, on success, defers entirely to MessageCallback's own handling.
 */
package com.evsatix.fileshare.download;

import com.evsatix.fileshare.protocol.MessageCallback;

class Md5ResultCallback extends MessageCallback{

    final ReceiveTask task;

    Md5ResultCallback(ReceiveTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
    }
}
