/*
 * Runnable that calls onNeighborsFound on every listener of the scan task's owner, giving each one
 * the owner's neighbor list.
 */
package com.evsatix.fileshare.core;

import java.util.Iterator;

/**
 * 将当前热点分发给所有监听器
 */
class ShapHotDispatcher implements Runnable {
    final ScanTask scanTask;

    ShapHotDispatcher(ScanTask scantask) {
        scanTask = scantask;
    }

    @Override
    public void run() {
        // The neighbor list is fetched again for each listener.
        for (Iterator iterator = scanTask.owner.listeners.iterator(); iterator.hasNext(); ) {
            ShapHotListener shaphotlistener = (ShapHotListener) iterator.next();
            shaphotlistener.onNeighborsFound(scanTask.owner.getNeighborList());
        }

    }
}
