/*
 * Runnable base class whose run calls the subclass's execute only while the cancelled flag is
 * still false.
 */
package com.evsatix.fileshare.task;

public abstract class CancelableTask implements Runnable {
    private boolean cancelled = false;

    private void cancel() {
        cancelled = true;
    }

    public abstract void execute();

    @Override
    public void run() {
        if (!cancelled) execute();
    }
}
