/*
 * Cancel button of the mobile-data playback prompt in the touch listener; it only dismisses the
 * dialog, so nothing plays.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final HistoryItemTouchListener owner;

    DialogDismissClickListener(HistoryItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.progressHud.dismiss();
    }
}
