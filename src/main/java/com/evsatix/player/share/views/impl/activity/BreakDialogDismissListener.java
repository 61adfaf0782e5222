/*
 * Cancel-button handler of the wait-receive break-link dialog; it only closes the dialog and
 * leaves the neighbor link untouched.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class BreakDialogDismissListener implements View.OnClickListener {

    final WaitReceiveBreakClickListener owner;

    BreakDialogDismissListener(WaitReceiveBreakClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.progressHud.dismiss();
    }
}
