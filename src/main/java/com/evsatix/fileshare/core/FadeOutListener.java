package com.evsatix.fileshare.core;

import com.evsatix.fileshare.sender.SendThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the parts of a send task; parts not started yet are dropped when the task is paused or cancelled.
 */
public class FadeOutListener {
    private final ThreadPoolExecutor executor;

    public FadeOutListener() {
        executor = new ThreadPoolExecutor(3, 3, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable part) {
        executor.execute(part);
    }

    public void cancel(String taskId) {
        drop(taskId);
    }

    public void pause(String taskId) {
        drop(taskId);
    }

    private void drop(String taskId) {
        for (Runnable runnable : executor.getQueue()) {
            if (runnable instanceof SendThread && taskId.equals(((SendThread) runnable).getTaskId())) {
                executor.remove(runnable);
            }
        }
    }
}
