/*
 * Dialog button handler on the wait-receive screen that asks the presenter, cast to
 * TransferContract, to finish the transfer and then closes the dialog.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.player.share.contract.TransferContract;

class WaitReceiveRestartClickListener implements View.OnClickListener {
    final ShareWaitReceiveActivity activity;

    WaitReceiveRestartClickListener(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((TransferContract) activity.presenter).finishTransfer();
        activity.progressHud.dismiss();
    }
}
