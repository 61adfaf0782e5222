/*
 * Translates MessageEvent objects into typed SenderTask callbacks: accept reads the status from
 * the event's snapshot and calls the one matching hook. Subclasses implement the abstract hooks,
 * while onRetry and onStarted default to doing nothing.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.core.MessageFilter;
import com.evsatix.fileshare.message.MessageEvent;
import com.evsatix.fileshare.message.MessageSnapshot;

public abstract class MessageEventDispatcher implements MessageFilter {


    abstract public void onPending(SenderTask task);

    abstract public void onCanceled(SenderTask task);

    abstract public void onPaused(SenderTask task);

    abstract public void onCompleted(SenderTask task);

    abstract public void onFinished(SenderTask task);

    public void onRetry(SenderTask task) {}

    public void onStarted(SenderTask task) {}

    abstract public void onWarn(SenderTask task);

    abstract public void onError(SenderTask task, Throwable e);

    abstract public void onProgress(SenderTask task, long current, long total);

    @Override
    public boolean accept(MessageEvent event) {
        final MessageSnapshot snapshot = event.getSnapshot();
        final int status = snapshot.getStatus();
        // Each listed status code maps to exactly one hook, and a status not listed here triggers
        // no callback. Every branch casts the event's task to SenderTask, so a task of another
        // type throws ClassCastException.
        switch (status) {
            case -1:
                onError((SenderTask) event.getTask(), snapshot.getThrowable());
                break;
            case 3:
                // Current bytes come from the snapshot, but the total comes from the task itself
                // rather than the snapshot.
                onProgress((SenderTask) event.getTask(), snapshot.getCurrentBytes(), event.getTask().getTotalSize());
                break;
            case 1:
                onPending((SenderTask) event.getTask());
                break;
            case -2:
                onPaused((SenderTask) event.getTask());
                break;
            case 2:
                onStarted((SenderTask) event.getTask());
                break;
            case 5:
                onRetry((SenderTask) event.getTask());
                break;
            case -5:
                onCanceled((SenderTask) event.getTask());
                break;
            case 6:
                onWarn((SenderTask) event.getTask());
                break;
            case -3:
                onCompleted((SenderTask) event.getTask());
                break;
            case -6:
                onFinished((SenderTask) event.getTask());
                break;
        }
        // Returns false for every event, whatever its status, after any dispatch.
        return false;
    }
}
