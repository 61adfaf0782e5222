/*
 * On click, dismisses the player activity's progress dialog first and then saves playback history
 * with the flag set to true.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final PlayerMainActivity activity;

    ExitDialogClickListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressHud.dismiss();
        activity.saveHistory(true);
    }
}
