/*
 * Shared holder of the receive task list and the observer list, both copy-on-write so they can be
 * iterated while they change.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.download.ReceiveTask;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The receive tasks under way, and the observers told when one starts.
 */
public class TransferCenter {

    public interface TransferObserver {
        void onTaskChanged(boolean send, ReceiveTaskModel task);
    }

    private final CopyOnWriteArrayList<ReceiveTask> taskQueue = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<TransferObserver> observers = new CopyOnWriteArrayList<>();

    private static final class InstanceHolder {
        private static final TransferCenter instance = new TransferCenter();
    }

    public static TransferCenter getInstance() {
        return InstanceHolder.instance;
    }

    public List<ReceiveTask> getTaskQueue() {
        // Returns the live list, not a copy; LinkCleaner and TaskRegistry remove tasks through it.
        return taskQueue;
    }

    public List<TransferObserver> getObservers() {
        // Also the live list, so callers can iterate the observers to notify them.
        return observers;
    }

    public void addObserver(TransferObserver observer) {
        // Null and duplicate observers are ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(TransferObserver observer) {
        observers.remove(observer);
    }
}
