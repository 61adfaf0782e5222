/*
 * Runnable that posts a ShapHotDispatcher, built around this task, to the main-thread runner.
 */
package com.evsatix.fileshare.core;

class ScanTask implements Runnable {
    final NeighborManager owner;

    ScanTask(NeighborManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainThreadRunner.getInstance().post(new ShapHotDispatcher(this));
    }
}
