package com.evsatix.fileshare.message;

import com.evsatix.fileshare.core.TransferTask;

/**
 * A task's new snapshot, on its way to the listeners.
 */
public class MessageEvent {
    private final TransferTask task;
    private final MessageSnapshot snapshot;

    public MessageEvent(TransferTask task, MessageSnapshot snapshot) {
        this.task = task;
        this.snapshot = snapshot;
    }

    public TransferTask getTask() {
        return task;
    }

    public MessageSnapshot getSnapshot() {
        return snapshot;
    }
}
