/*
 * Keeps one process-wide deque of ReceiveTask objects, looked up by each task's id. Re-adding a
 * task that is already present moves it to the tail instead of duplicating it. Scans, snapshots
 * and draining lock on the deque, so multi-step operations run as one unit against other locked
 * calls.
 */
package com.evsatix.fileshare.download;

import android.text.TextUtils;

import com.evsatix.fileshare.core.StateRules;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class ReceiveTaskQueue {

    private final LinkedBlockingDeque<ReceiveTask> queue = new LinkedBlockingDeque();

    private ReceiveTaskQueue() {
    }

    public static ReceiveTaskQueue getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public int countByName(String name) {
        int size = 0;
        synchronized (queue) {
            for (ReceiveTask task : queue) {
                size = TextUtils.equals(task.getId(), name) ? size + 1 : size;
            }
        }

        return size;
    }

    /**
     * Returns the first task in deque order whose id matches, or null when none does.
     */
    public ReceiveTask findByName(String name) {

        synchronized (queue) {
            for (ReceiveTask task : queue) {
                if (TextUtils.equals(task.getId(), name)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * 获取第一任务
     * */
    public ReceiveTask peekFirst() {

        // LinkedBlockingDeque.getFirst throws NoSuchElementException on an empty deque rather than
        // returning null.
        synchronized (queue) {
            return queue.getFirst();
        }
    }

    public List<ReceiveTask> findPendingByName(String name) {
        List<ReceiveTask> parts = new ArrayList<>();

        synchronized (queue) {
            for (ReceiveTask task : queue) {
                if (task.getId().equals(name) && !StateRules.isNegative(task.getStatus())) {
                    parts.add(task);
                }
            }
        }
        return parts;
    }

    public boolean contains(ReceiveTask task /* NonNull */) {
        return queue.contains(task);
    }

    public ReceiveTask[] toArray() {
        synchronized (queue) {
            final ReceiveTask[] tasks = new ReceiveTask[queue.size()];
            return queue.toArray(tasks);
        }
    }

    /**
     * Copy and clear run under one lock, so a locked add cannot slip between them.
     */
    public void drainTo(List<ReceiveTask> outputList) {
        synchronized (queue) {
            outputList.addAll(queue);
            queue.clear();
        }
    }

    public void enqueue(ReceiveTask task /* NonNull */) {
        replaceAndAdd(task);
    }

    /**
     * Matching uses the task's own equals. Contains-then-remove moves an existing entry to the
     * tail, so [A, B] plus A gives [B, A].
     */
    public void replaceAndAdd(ReceiveTask task/* NonNull */) {
        synchronized (queue) {
            if (queue.contains(task)) {
                queue.remove(task);
            }
            queue.add(task);
        }
    }

    public boolean remove(ReceiveTask task) {
        synchronized (queue) {
            return queue.remove(task);
        }
    }

    private static final class SingletonHolder {
        private static final ReceiveTaskQueue instance = new ReceiveTaskQueue();
    }
}
