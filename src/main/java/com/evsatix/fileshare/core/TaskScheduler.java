/*
 * Runs SenderTask2 jobs on a thread pool and keeps them in a map by task id, with their Futures in
 * a second map, so they can be found again to pause or cancel. submitTask registers and submits a
 * task; pauseTask and cancelTask signal the task, drop it from the map and take its queued Future
 * out of the pool's queue so it never starts. removeTask takes a task off the map and the queue.
 * The pool and queue are built once in the constructor of this lazily created singleton.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.sender.SenderTask2;
import com.evsatix.fileshare.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

    private LinkedBlockingDeque<Runnable> pendingQueue;
    private ThreadPoolExecutor executor;
    private Map<String, SenderTask2> tasks = new ConcurrentHashMap<>();
    /**
     * Futures returned by submit; the pool queues these FutureTask wrappers, not the SenderTask2
     * objects themselves.
     */
    private Map<String, Future<?>> futures = new ConcurrentHashMap<>();

    public static TaskScheduler getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final TaskScheduler instance = new TaskScheduler();
    }

    private TaskScheduler() {
        initExecutor();
    }

    public void submitTask(SenderTask2 task) {
        synchronized (this) {
            tasks.put(task.getTaskId(), task);

        }
        futures.put(task.getTaskId(), executor.submit(task));

        // The map is rebuilt on every 601st submission: addCount climbs from 0 to 600 over 600
        // calls, and the next call trims and resets it.
        if (addCount >= 600) {
            trimTasks();
            addCount = 0;
        } else {
            addCount++;
        }

    }


    private int addCount = 0;

    /**
     * Copies every entry into a new ConcurrentHashMap and swaps it in, so the same tasks stay
     * registered.
     */
    private synchronized void trimTasks() {
        Map<String, SenderTask2> map = new ConcurrentHashMap<>();

        for (String id : tasks.keySet()) {
            map.put(id, tasks.get(id));
        }
        tasks = map;
    }

    /**
     * Returns true if the task is running.
     * If the task is not running or queued for running, it returns false
     */
    public boolean isTaskRunning(String id) {
        SenderTask2 taskAsyncHandler = tasks.get(id);

        if (taskAsyncHandler != null) {
            return taskAsyncHandler.isActive();
        }

        return false;
    }

    public synchronized int getTaskCount() {
        trimTasks();
        return tasks.size();
    }

    public void cancelTask(String id) {
        trimTasks();

        synchronized (this) {

            SenderTask2 task = tasks.get(id);
            if (task != null) {
                task.cancelTask();
                boolean removed = executor.remove(task);
                if (Logger.enabled) {
                    Logger.debug(this, "successful cancel %s %B", id, removed);
                }
            }
            tasks.remove(id);
        }

        // The queue holds FutureTask wrappers, so the entry is matched by identity with the Future
        // stored at submit time and removed, keeping a cancelled task from starting later.
        List<Runnable> removed = new ArrayList<>();

        for (Runnable runnable : pendingQueue) {
            // The cast holds because submit wraps each task in a FutureTask before queueing it.
            FutureTask<SenderTask2> ft = (FutureTask<SenderTask2>) runnable;
            if (ft == futures.get(id)) removed.add(ft);
        }
        if (!removed.isEmpty()) {
            if (Logger.enabled) {
                Logger.debug(this, "pause %d tasks with listener[%s]", removed.size(), id);
            }
            for (Runnable runnable : removed) {
                executor.remove(runnable);
            }
        }
    }

    public void pauseTask(String id) {
        trimTasks();

        synchronized (this) {

            SenderTask2 task = tasks.get(id);
            if (task != null) {
                task.pauseTask();
                boolean removed = executor.remove(task);
                if (Logger.enabled) {
                    Logger.debug(this, "successful pause %s %B", id, removed);
                }

            }

            tasks.remove(id);

        }

        List<Runnable> removed = new ArrayList<>();


        for (Runnable runnable : pendingQueue) {
            FutureTask<SenderTask2> ft = (FutureTask<SenderTask2>) runnable;

            if (ft == futures.get(id)) removed.add(ft);
        }

        if (!removed.isEmpty()) {
            if (Logger.enabled) {
                Logger.debug(this, "pause %d tasks with listener[%s]", removed.size(), id);
            }
            for (Runnable runnable : removed) {
                executor.remove(runnable);
            }
        }
    }

    /**
     * Removes the task from the map and from the pending queue, both as the raw object and as its
     * Future, so it is neither counted nor started.
     */
    public void removeTask(SenderTask2 task) {
        if (task != null) {
            tasks.remove(task.getTaskId());
        }
        if (pendingQueue != null) {
            pendingQueue.remove(task);
            if (task != null) {
                Future<?> future = futures.get(task.getTaskId());
                if (future != null) pendingQueue.remove(future);
            }
        }
    }

    public synchronized void cancelAll() {
        for (String taskId : tasks.keySet()) {
            SenderTask2 task = tasks.get(taskId);
            if (task != null) {
                task.cancelTask();
            }
        }
    }

    /**
     * Unlike pauseTask, this only signals each task; all stay in the map and the queue.
     */
    public void pauseAll() {
        for (String taskId : tasks.keySet()) {
            SenderTask2 task = tasks.get(taskId);
            if (task != null) {
                task.pauseTask();
            }
        }
    }

    private void initExecutor() {
        pendingQueue = new LinkedBlockingDeque<>();
        if (executor == null) {
            // With an unbounded queue the pool never grows past its single core thread, so sender
            // tasks run one after another in submission order.
            executor = new ThreadPoolExecutor(1, 20,
                    0L, TimeUnit.MILLISECONDS,
                    pendingQueue);
        }
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
    }
}
