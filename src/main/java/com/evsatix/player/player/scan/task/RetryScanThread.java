/*
 * Background worker that takes scan tasks from the input queue, scans them and hands them to the
 * output queue, reporting start, cancellation and errors through ScanDispatcher. quit() sets a
 * flag and interrupts the blocked take() so the loop returns; an interrupt without that flag is
 * ignored and waiting resumes.
 */
package com.evsatix.player.player.scan.task;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public class RetryScanThread extends Thread {

    private final BlockingQueue<ScanTask> outputQueue;
    private final BlockingQueue<ScanTask> inputQueue;

    /**
     * Volatile so the flag written by quit() on another thread is seen by run().
     */
    private volatile boolean stopRequested = false;

    public RetryScanThread(BlockingQueue<ScanTask> output, BlockingQueue<ScanTask> input) {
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

                if (task.isCancelled()) {
                    if (!task.shouldSkipNotify()) {
                        ScanDispatcher.getInstance().dispatchSuccess(task, null);
                    }
                    task.finish();
                    continue;
                }

                task.scan();

                // A task cancelled during scan() is neither forwarded nor finished here.
                if (task.isCancelled()) {
                    continue;
                }
                outputQueue.add(task);

            } catch (InterruptedException e) {
                if (stopRequested) {
                    return;
                }
                continue;
            } catch (Exception e) {
                ScanDispatcher.getInstance().dispatchError(task, e);
                continue;
            }
            // Reached only after a successful scan, so finish() runs after the task is already on
            // the output queue.
            task.finish();
        }
    }

}
