/*
 * Clears the download queue, then empties the receive task queue and removes those same tasks from
 * the TransferCenter list.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.download.DownloadQueue;
import com.evsatix.fileshare.download.ReceiveTask;
import com.evsatix.fileshare.download.ReceiveTaskQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops what an old link left in the receive queues.
 */
public class LinkCleaner {

    private static final class InstanceHolder {
        private static final LinkCleaner instance = new LinkCleaner();
    }

    public static LinkCleaner getInstance() {
        return InstanceHolder.instance;
    }

    public void clean() {
        DownloadQueue.getInstance().clear();
        List<ReceiveTask> tasks = new ArrayList<>();
        // Draining first yields the exact tasks to remove; tasks in the TransferCenter list but
        // not in this queue stay.
        ReceiveTaskQueue.getInstance().drainTo(tasks);
        TransferCenter.getInstance().getTaskQueue().removeAll(tasks);
    }
}
