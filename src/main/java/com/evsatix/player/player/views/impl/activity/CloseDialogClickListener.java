/*
 * Click handler whose only effect is dismissing the history activity's dialog, leaving stored
 * history and the list untouched.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

    final PlayerHistoryActivity activity;

    CloseDialogClickListener(PlayerHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressHud.dismiss();
    }
}
