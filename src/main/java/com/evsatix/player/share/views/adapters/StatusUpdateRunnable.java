/*
 * Replaces one receive-task row when run, after logging the incoming status, the model's status
 * and a separate real status, each as an int. The row index and the model are both fixed at
 * construction.
 */
package com.evsatix.player.share.views.adapters;

import android.util.Log;

import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.model.Status;

/**
 * Refreshes a task row when a status event arrives.
 */
class StatusUpdateRunnable implements Runnable {
    final ReceiveTaskAdapter adapter;
    final Status status;
    final ReceiveTaskModel model;
    final byte realStatus;
    final int position;

    StatusUpdateRunnable(ReceiveTaskAdapter adapter, Status status, ReceiveTaskModel model, byte realStatus, int position) {
        this.adapter = adapter;
        this.status = status;
        this.model = model;
        this.realStatus = realStatus;
        this.position = position;
    }

    @Override public void run() {
        Log.i("eeeeeeeeeee22222", "status11111 =" + (int) status.getStatus() + ": receiveTaskModel = " + (int) model.getStatus() + ": realSatatus =" + (int) realStatus);
        // The index captured at construction is used as is, so the list must still have that index
        // when this runs.
        adapter.set(position, model);
    }
}
