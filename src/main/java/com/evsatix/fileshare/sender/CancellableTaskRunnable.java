package com.evsatix.fileshare.sender;

public class CancellableTaskRunnable implements Runnable {

    private final SenderTask task;
    private boolean cancelled;
    // Wraps a task so that it can be cancelled before it runs
    public CancellableTaskRunnable(SenderTask task) {
        this.task = task;
        cancelled = false;
    }

    // Runs the task unless it was cancelled
    @Override
    public void run() {
        if(!cancelled) {
            task.execute();
        }
    }

    public boolean isOwnedBy(MessageEventDispatcher listener) {
        return task != null && task.getListener() == listener;
    }


    public void cancel() {
        cancelled = true;
    }
}
