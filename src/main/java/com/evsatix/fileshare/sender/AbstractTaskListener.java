/*
 * Declares the callbacks a subclass receives about a SenderTask. The pending and started hooks
 * default to no-ops, while progress, error, pause, cancel and warn must be implemented.
 */
package com.evsatix.fileshare.sender;

public abstract class AbstractTaskListener {
    protected void onPending(SenderTask task){}
    protected void onStarted(SenderTask task){}
    protected abstract void onProgress(SenderTask task, int offset, int total);
    protected abstract void onError(SenderTask task, Throwable error);
    protected abstract void onPaused(SenderTask task);
    protected abstract void onCanceled(SenderTask task);
    protected abstract void onWarn(SenderTask task);
}
