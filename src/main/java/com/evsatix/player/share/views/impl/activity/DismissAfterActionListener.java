/*
 * Dialog button that sends the user to the app's settings through the activity, then closes the
 * dialog shown on the progress HUD.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class DismissAfterActionListener implements View.OnClickListener {
    final ShareFileActivityNew activity;

    DismissAfterActionListener(ShareFileActivityNew e) {
        activity = e;
    }

    @Override
    public void onClick(View v) {
        activity.openAppSettings();
        activity.progressHud.dismiss();
    }
}
