/*
 * Process-wide set of SenderTask objects kept in insertion order in a LinkedBlockingDeque. add
 * refuses a task already present by equals, getTask finds one by task id, and getTasks copies the
 * current contents. MessageCenter adds and removes tasks as their status changes.
 */
package com.evsatix.fileshare.sender;

import android.text.TextUtils;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * The send tasks of this session that are neither finished nor cancelled.
 */
public class NotificationQueue {
    private final LinkedBlockingDeque<SenderTask> tasks = new LinkedBlockingDeque<>();

    private static final class SingletonHolder {
        private static final NotificationQueue instance = new NotificationQueue();
    }

    public static NotificationQueue getInstance() {
        return SingletonHolder.instance;
    }

    public SenderTask getTask(String taskId) {
        for (SenderTask task : tasks) {
            if (TextUtils.equals(task.getTaskId(), taskId)) {
                return task;
            }
        }
        return null;
    }

    public SenderTask[] getTasks() {
        // Returns a copy, so later queue changes do not affect the returned array.
        return tasks.toArray(new SenderTask[0]);
    }

    public LinkedBlockingDeque<SenderTask> getSendTasks() {
        // Returns the live deque, and adds made through it skip the duplicate check in add.
        return tasks;
    }

    /**
     * synchronized so the contains check and the add happen as one step; remove and the readers
     * rely on the deque's own thread safety.
     */
    public synchronized void add(SenderTask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    public boolean remove(SenderTask task) {
        return tasks.remove(task);
    }

    public SenderTask peekFirst() {
        // Returns the oldest remaining task, or null when the queue is empty.
        return tasks.peekFirst();
    }

    public int size() {
        return tasks.size();
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }
}
