/*
 * Keeps one process-wide deque of ReceiveWorker objects, grouped by the receive task id each
 * worker reports. Adding a worker first evicts every queued worker with the same task id, so each
 * id has at most one worker after any add. Lookups, snapshots and draining lock on the deque
 * itself, so multi-step scans and copy-then-clear run as one unit against other locked calls.
 */
package com.evsatix.fileshare.download;

import android.text.TextUtils;

import com.evsatix.fileshare.core.StateRules;
import com.evsatix.fileshare.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class DownloadQueue {

    private final LinkedBlockingDeque<ReceiveWorker> queue = new LinkedBlockingDeque();

    private DownloadQueue() {
    }

    /**
     * Created through the holder class, which the JVM initialises once, on first access.
     */
    public static DownloadQueue getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null name counts the workers whose id is
     * also null.
     */
    public int countByName(String name) {
        int size = 0;
        synchronized (queue) {
            for (ReceiveWorker task : queue) {
                size = TextUtils.equals(task.getReceiveTaskId(), name) ? size + 1 : size;
            }
        }

        return size;
    }

    public List<ReceiveWorker> findByName(String name) {
        List<ReceiveWorker> parts = new ArrayList<>();

        synchronized (queue) {
            for (ReceiveWorker task : queue) {
                if (TextUtils.equals(task.getReceiveTaskId(), name)) {
                    parts.add(task);
                }
            }
        }
        return parts;
    }

    /**
     * Keeps the workers for the id whose status StateRules does not class as negative. For
     * example, with three matching workers and one negative, two are returned.
     */
    public List<ReceiveWorker> findPendingByName(String name) {
        List<ReceiveWorker> parts = new ArrayList<>();

        synchronized (queue) {
            for (ReceiveWorker task : queue) {
                if (TextUtils.equals(task.getReceiveTaskId(), name) && !StateRules.isNegative(task.getStatus())) {
                    parts.add(task);
                }
            }
        }
        return parts;
    }

    public boolean contains(ReceiveHandle task /* NonNull */) {
        return queue.contains(task);
    }

    public ReceiveWorker[] toArray() {
        synchronized (queue) {
            final ReceiveWorker[] tasks = new ReceiveWorker[queue.size()];
            return queue.toArray(tasks);
        }
    }

    /**
     * Copy and clear share one lock, so a locked add cannot land between them and be lost.
     */
    public void drainTo(List<ReceiveWorker> outputList) {
        synchronized (queue) {
            outputList.addAll(queue);
            queue.clear();
        }
    }

    public void enqueue(ReceiveWorker task /* NonNull */) {
        replaceAndAdd(task);
    }

    /**
     * Matching workers are gathered first and removed in one removeAll, then the new worker is
     * appended at the tail. For example, [A1, B, A2] plus A3 becomes [B, A3].
     */
    public void replaceAndAdd(ReceiveWorker task/* NonNull */) {
        synchronized (queue) {
            List<ReceiveWorker> temp = new ArrayList<>();
            for (ReceiveWorker temp1 : queue) {
                if (TextUtils.equals(temp1.getReceiveTaskId(), task.getReceiveTaskId())) {
                    temp.add(temp1);
                }
            }
            if (!temp.isEmpty()) {
                queue.removeAll(temp);
            }
            queue.add(task);
            if (Logger.DEBUG) {
                Logger.debug(this, "add downLoadList in all %s %d %d", task, task.getStatus(), queue.size());
            }
        }
    }

    public boolean remove(ReceiveWorker task) {
        synchronized (queue) {
            return queue.remove(task);
        }
    }

    public void clear() {
        synchronized (queue) {
            queue.clear();
        }
    }

    private static final class SingletonHolder {
        private static final DownloadQueue instance = new DownloadQueue();
    }
}
