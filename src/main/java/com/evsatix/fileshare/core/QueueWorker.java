/*
 * Background thread that takes sender tasks off a blocking queue one at a time and runs each on
 * this thread. Tasks that are cancelled, user-cancelled, suspended or paused are skipped, and both
 * skipped and finished tasks are removed from the TaskScheduler.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.sender.SenderTask2;

import java.util.concurrent.BlockingQueue;

public class QueueWorker extends Thread {


    private final BlockingQueue<SenderTask2> queue;
    private volatile boolean stopRequested = false;

    public QueueWorker(BlockingQueue<SenderTask2> queue) {
        this.queue = queue;
    }

    public void requestStop() {
        // The flag is set before interrupt() so that the catch in run() sees it and exits.
        stopRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        int mPriority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
        android.os.Process.setThreadPriority(mPriority);
        while (true) {
            try {
                SenderTask2 task2 =  queue.take();
                // Checked after take() because a task's state can change while it waits in the
                // queue.
                if(task2.isCancelled() || task2.isUserCancelled() || task2.isSuspended() || task2.isSuspended() || task2.isPaused()){
                    TaskScheduler.getInstance().removeTask(task2);
                    continue;
                }
                try {
                    task2.start();
                    TaskScheduler.getInstance().removeTask(task2);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } catch (InterruptedException e) {
                // An interrupt without requestStop() is ignored, and the loop blocks on the queue
                // again.
                if (stopRequested) return;
            }
        }
    }
}
