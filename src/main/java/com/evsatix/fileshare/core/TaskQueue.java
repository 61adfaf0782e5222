/*
 * Runs receive handles on a fixed pool and tracks the ones still pending, with every list change
 * made under the object lock. enqueue wraps each handle in a CancelableTask, records it, and
 * submits a runnable that runs the task and then removes it from the list. pauseAll and
 * enqueueGroup cancel listed tasks and take them out.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.download.CancelableTask;
import com.evsatix.fileshare.download.Peer;
import com.evsatix.fileshare.download.ReceiveHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs receive handles on a few threads; handles not run yet can be dropped, all or by group.
 */
public class TaskQueue {
    private final ExecutorService executor;
    private final List<CancelableTask> pending = new ArrayList<>();

    public TaskQueue(int threads) {
        // A zero or negative thread count becomes one thread.
        executor = Executors.newFixedThreadPool(Math.max(1, threads));
    }

    public synchronized void enqueue(ReceiveHandle handle) {
        final CancelableTask task = new CancelableTask(handle);
        pending.add(task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                done(task);
            }
        });
    }

    private synchronized void done(CancelableTask task) {
        pending.remove(task);
    }

    public synchronized void pauseAll() {
        for (CancelableTask task : pending) {
            task.cancel();
        }
        pending.clear();
    }

    /** Drops the group's handles not run yet (before the group is paused). */
    public synchronized void enqueueGroup(Peer peer) {
        List<CancelableTask> dropped = new ArrayList<>();
        for (CancelableTask task : pending) {
            // CancelableTask decides whether a task matches the peer.
            if (task.matches(peer)) {
                task.cancel();
                dropped.add(task);
            }
        }
        pending.removeAll(dropped);
    }
}
