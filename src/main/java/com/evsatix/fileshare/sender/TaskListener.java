package com.evsatix.fileshare.sender;

/**
 * What a send task hears from its parts (one SendThread per part of the file).
 */
public interface TaskListener {
    void onPartStarted(SendThread part);

    void onPartWaiting(SendThread part);

    void onPartPaused(SendThread part);

    void onPartProgress(SendThread part, long bytes);

    void onPartFinished(SendThread part);

    void onPartSuspended(SendThread part);

    void onPartCancelled(SendThread part);

    void onPartError(SendThread part, Throwable throwable);

    void onPartSynced(SendThread part, long bytes);
}
