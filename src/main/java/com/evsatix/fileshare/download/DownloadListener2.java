/*
 * Callbacks reporting each stage of a ReceiveWorker's lifecycle, from pending and running through
 * progress to error, pause, cancel or completion.
 */
package com.evsatix.fileshare.download;

public interface DownloadListener2 {
    int STATE_IDLE = 1;
    int STATE_ACTIVE = 2;

    void onPending(ReceiveWorker part);

    void onStarted(ReceiveWorker part);

    void onRunning(ReceiveWorker part);

    void onProgress(ReceiveWorker part, long currentOffset);

    void onError(ReceiveWorker part, Throwable e);

    void onPaused(ReceiveWorker part);

    void onCancelled(ReceiveWorker part);

    void onCompleted(int reason, ReceiveWorker part);
}
