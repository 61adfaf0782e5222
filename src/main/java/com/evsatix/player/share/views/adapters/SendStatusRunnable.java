/*
 * Carries one task's updated model and its row index; when run, it logs the status and asks the
 * adapter to replace that row with the model.
 */
package com.evsatix.player.share.views.adapters;

import android.util.Log;

import com.evsatix.fileshare.protocol.model.SendTaskModel;

class SendStatusRunnable implements Runnable {

    final WaitSendAdapter owner;
    final SendTaskModel model;
    final int position;

    SendStatusRunnable(WaitSendAdapter owner, SendTaskModel model, int position) {
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    @Override
    public void run() {
        Log.i("sycnStatus111", "" + model.getStatus());
        owner.replaceAt(position, model);
    }

}
