/*
 * Runnable that ScanDispatcher posts to call ScanTask.onStart, which notifies the task's listener
 * and marks the task started.
 */
package com.evsatix.player.player.scan.task;

/**
 * 开始通知
 */
class StartNotifier implements Runnable {

    final ScanDispatcher dispatcher;
    final ScanTask task;

    StartNotifier(ScanDispatcher dispatcher, ScanTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        task.onStart();
    }
}
