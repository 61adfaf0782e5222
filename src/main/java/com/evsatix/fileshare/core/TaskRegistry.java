/*
 * Removes a receive task from the shared TransferCenter list, matched by equals; a task not in the
 * list leaves it unchanged.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.download.ReceiveTask;

/**
 * Takes finished receive tasks off the TransferCenter.
 */
public class TaskRegistry {

    private static final class InstanceHolder {
        private static final TaskRegistry instance = new TaskRegistry();
    }

    public static TaskRegistry getInstance() {
        return InstanceHolder.instance;
    }

    public void unregister(ReceiveTask task) {
        TransferCenter.getInstance().getTaskQueue().remove(task);
    }
}
