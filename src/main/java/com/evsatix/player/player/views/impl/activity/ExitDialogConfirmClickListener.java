/*
 * Same steps as the other exit dialog handler: the progress dialog is dismissed first, then
 * playback history is saved with flag true.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class ExitDialogConfirmClickListener implements View.OnClickListener {
    final PlayerMainActivity activity;

    ExitDialogConfirmClickListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressHud.dismiss();
        activity.saveHistory(true);
    }
}
