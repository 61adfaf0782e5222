/*
 * Click handler that only delegates to the activity's openWaitingScreen, where all the work
 * happens.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ShareActionClickListener implements View.OnClickListener {
    final ShareFileActivityNew activity;

    ShareActionClickListener(ShareFileActivityNew e) {
        activity = e;
    }

    @Override
    public void onClick(View view) {
        activity.openWaitingScreen();
    }
}
