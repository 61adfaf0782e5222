/*
 * Each run writes the captured receive-task model into the adapter at the captured position.
 * Nothing is rechecked, so that position must still exist at run time.
 */
package com.evsatix.player.share.views.adapters;

import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;

/**
 * Refreshes the task row at the given position.
 */
class TaskRefreshRunnable implements Runnable {
    final ReceiveTaskAdapter adapter;
    final int position;
    final ReceiveTaskModel model;

    TaskRefreshRunnable(ReceiveTaskAdapter adapter, int position, ReceiveTaskModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override public void run() {
        adapter.set(position, model);
    }
}
