/*
 * Cancel button of the single-entry delete prompt raised on long press; it only dismisses the
 * dialog and keeps the entry.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HistoryDeleteCancelClickListener implements View.OnClickListener {

    final HistoryItemTouchListener owner;

    HistoryDeleteCancelClickListener(HistoryItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.progressHud.dismiss();
    }
}
