/*
 * Dialog button handler on the wait-receive screen that asks the presenter, cast to
 * TransferContract, to cancel all transfers and then closes the dialog.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.player.share.contract.TransferContract;

class WaitReceiveStopClickListener implements View.OnClickListener {

    final ShareWaitReceiveActivity activity;

    WaitReceiveStopClickListener(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((TransferContract) activity.presenter).cancelAll();
        activity.progressHud.dismiss();
    }
}
