/*
 * Callback interface for the start, progress, pause and finish events of a TransferTask.
 */
package com.evsatix.fileshare.core;

public interface TaskCallback {
    void onStart(TransferTask task);
    void onProgress(TransferTask task);
    void onPause(TransferTask task);
    void onFinish(TransferTask task);
}
