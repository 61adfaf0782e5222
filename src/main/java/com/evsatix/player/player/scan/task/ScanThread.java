/*
 * Background worker that takes tasks one at a time from its input queue, posts a start event, then
 * loads the folder list and posts it through ScanDispatcher. A cancelled task gets a null result,
 * unless shouldSkipNotify is true, and is finished without loading. The loop exits only on an
 * InterruptedException after quit has been called. Any other exception is reported as an error for
 * that task, and the loop continues.
 */
package com.evsatix.player.player.scan.task;

import android.os.Process;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * 扫描线程
 */
public class ScanThread extends Thread {


    private final BlockingQueue<ScanTask> outputQueue;
    private final BlockingQueue<ScanTask> inputQueue;

    private volatile boolean stopRequested = false;

    public ScanThread(BlockingQueue<ScanTask> input, BlockingQueue<ScanTask> output) {
        inputQueue = input;
        outputQueue = output;
    }

    public void quit() {
        stopRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            ScanTask task = null;
            try {
                task = inputQueue.take();

                if (task.isNew()) {
                    ScanDispatcher.getInstance().dispatchStart(task);
                }

                // Cancellation is checked after the start event is posted, so the listener of a
                // new cancelled task still gets onStart before its null result, because the
                // Handler runs posts in order.
                if (task.isCancelled()) {
                    if (!task.shouldSkipNotify()) {
                        ScanDispatcher.getInstance().dispatchSuccess(task, null);
                    }
                    task.finish();
                    continue;
                }

                List<PlayFolder> playFolders = task.loadFolders();

                if (!task.shouldSkipNotify()) {
                    ScanDispatcher.getInstance().dispatchSuccess(task, playFolders);
                }

                task.setPhase(ScanTask.STAGE_LOAD);
            } catch (InterruptedException e) {
                // An interrupt without quit is swallowed, and the thread goes back to waiting on
                // the queue.
                if (stopRequested) {
                    return;
                }
            } catch (Exception e) {
                ScanDispatcher.getInstance().dispatchError(task, e);
            }
        }
    }
}
