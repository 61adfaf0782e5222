/*
 * OK-button handler of the break-link dialog on the wait-send screen: it drops the sender's
 * neighbor link, reloads the send tasks, closes the dialog, stops the announce service and then
 * finishes the activity.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.core.AnnounceService;

class WaitSendConfirmClickListener implements View.OnClickListener {

    final WaitSendBreakClickListener owner;

    WaitSendConfirmClickListener(WaitSendBreakClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // user chose to break the link
        SenderManager.getInstance().breakLink();
        owner.activity.loadSendTasks();
        owner.activity.progressHud.dismiss();
        AnnounceService.getInstance().stop();
        owner.activity.finish();
    }
}
