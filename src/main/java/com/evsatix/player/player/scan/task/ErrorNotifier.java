/*
 * Runnable posted by ScanDispatcher that passes a failed scan's exception to ScanTask.onError,
 * which calls the task's listener and then marks the task failed.
 */
package com.evsatix.player.player.scan.task;

/**
 * 错误通知
 */
class ErrorNotifier implements Runnable {

    final ScanDispatcher dispatcher;
    final ScanTask task;
    final Exception error;

    ErrorNotifier(ScanDispatcher dispatcher, ScanTask task, Exception e) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.error = e;
    }

    @Override
    public void run() {
        task.onError(error);
    }
}
