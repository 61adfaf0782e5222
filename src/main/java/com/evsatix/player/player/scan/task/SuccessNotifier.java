/*
 * Runnable that ScanDispatcher posts to hand a folder list (null for cancelled tasks) to
 * ScanTask.onSuccess, which passes it to the listener and then marks success.
 */
package com.evsatix.player.player.scan.task;

import java.util.List;

/**
 * 成功通知
 */
class SuccessNotifier implements Runnable {

    final ScanDispatcher dispatcher;
    final ScanTask task;
    final List folders;

    SuccessNotifier(ScanDispatcher dispatcher, ScanTask task, List videos) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.folders = videos;
    }

    @Override
    public void run() {
        task.onSuccess(folders);
    }
}
