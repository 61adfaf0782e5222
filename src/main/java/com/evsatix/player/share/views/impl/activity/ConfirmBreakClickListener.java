/*
 * OK button of the break-link dialog. It drops the sender link, restarts the activity's
 * connection, closes the dialog, restarts the announce service, and finally finishes the activity.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.fileshare.core.AnnounceService;
import com.evsatix.fileshare.sender.SenderManager;

class ConfirmBreakClickListener implements View.OnClickListener {
    final BreakConfirmClickListener outer;

    ConfirmBreakClickListener(BreakConfirmClickListener e) {
        outer = e;
    }

    @Override
    public void onClick(View v) {
        SenderManager.getInstance().breakLink();
        outer.activity.startConnection();
        outer.activity.progressHud.dismiss();
        AnnounceService.getInstance().restart();
        outer.activity.finish();
    }
}
