/*
 * Click handler for a button on the receive screen. It opens the app settings through the
 * activity, then dismisses the activity's progress HUD.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ShareReceivedDismissClickListener implements View.OnClickListener {
    final ShareReceivedActivityNew activity;

    ShareReceivedDismissClickListener(ShareReceivedActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAppSettings();
        activity.progressHud.dismiss();
    }
}
