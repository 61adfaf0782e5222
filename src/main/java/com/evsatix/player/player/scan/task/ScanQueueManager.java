/*
 * Holds the queues that scan tasks wait in and tracks tasks that have been submitted but not
 * finished. submit registers a task as active and adds it to the priority or normal queue. start
 * launches a ScanThread and a RetryScanThread over those queues. ScanTask.finish calls
 * onTaskFinished, which drops the task from the active set and notifies listeners. cancelMatching
 * only sets a flag on active tasks, and the flag takes effect when a worker next checks it.
 */
package com.evsatix.player.player.scan.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 扫描请求管理器
 */
public class ScanQueueManager {

    private ScanThread scanThread;
    private RetryScanThread retryThread;

    private AtomicInteger counter = new AtomicInteger();

    private final Map<String, Queue<ScanTask>> tasksByKey = new HashMap<String, Queue<ScanTask>>();
    private final Set<ScanTask> activeTasks = new HashSet<ScanTask>();

    private List<TaskListener> listeners = new ArrayList<TaskListener>();

    private final BlockingQueue<ScanTask> priorityQueue = new LinkedBlockingQueue<ScanTask>();
    private final BlockingQueue<ScanTask> normalQueue = new LinkedBlockingQueue<ScanTask>();

    public void start() {
        // ScanThread's constructor takes the input queue first, so this thread takes tasks from
        // normalQueue and is handed priorityQueue as its output queue.
        scanThread = new ScanThread(normalQueue, priorityQueue);
        scanThread.start();
        retryThread = new RetryScanThread(normalQueue, priorityQueue);
        retryThread.start();
    }

    public void stop() {
        if (scanThread != null){
            scanThread.quit();
        }
        if (retryThread != null){
            retryThread.quit();
        }
    }

    /**
     * Ids start at 1 because incrementAndGet returns the already increased value.
     */
    public int nextId() {
        return counter.incrementAndGet();
    }

    public void cancelMatching(TaskFilter filter) {
        synchronized (activeTasks) {
            // Iterates under the activeTasks lock, so submit and onTaskFinished cannot change the
            // set during the loop.
            for (ScanTask task : activeTasks) {
                if (filter.matches(task)) {
                    task.cancel();
                }
            }
        }
    }

    public ScanTask submit(final ScanTask task) {
        task.setQueueManager(this);
        // The task is made active before it is queued, so a task that finishes quickly is already
        // in the set when finish removes it.
        synchronized (activeTasks) {
            activeTasks.add(task);
        }
        synchronized (tasksByKey) {
            if (task.isPriority()) {
                priorityQueue.add(task);
            } else {
                normalQueue.add(task);
            }
        }
        return task;
    }

    public void onTaskFinished(ScanTask task) {
        synchronized (activeTasks) {
            activeTasks.remove(task);
        }

        synchronized (listeners) {
            // Listeners run on whichever thread called finish, while the listeners lock is held.
            for (TaskListener listener : listeners) {
                listener.onFinished(task);
            }
        }
    }

    public <T> void addListener(TaskListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(TaskListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public interface TaskFilter {
        boolean matches(ScanTask task);
    }

    public interface TaskListener<T> {
        void onFinished(ScanTask request);
    }
}
