/*
 * Wraps a ReceiveHandle so that it runs only if it has not been cancelled first, and lets callers
 * find the task that belongs to a given Peer.
 */
package com.evsatix.fileshare.download;

public class CancelableTask implements Runnable {
    private final ReceiveHandle process;
    private boolean cancelled;

    public CancelableTask(ReceiveHandle process) {
        super();
        this.process = process;
        cancelled = false;
    }

    @Override
    public void run() {
        if (!cancelled) {
            process.execute();
        }
    }

    public boolean matches(Peer peer) {
        // Compares by reference, so only the same Peer object matches, not an equal one.
        return process != null && process.getPeer() == peer;
    }

    public void cancel() {
        cancelled = true;
    }
}
