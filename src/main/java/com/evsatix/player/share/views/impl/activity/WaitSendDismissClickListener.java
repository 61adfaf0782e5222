/*
 * Cancel-button handler of the wait-send break-link dialog; it only closes the dialog and keeps
 * the link.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class WaitSendDismissClickListener implements View.OnClickListener {

    final WaitSendBreakClickListener owner;

    WaitSendDismissClickListener(WaitSendBreakClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.progressHud.dismiss();
    }
}
