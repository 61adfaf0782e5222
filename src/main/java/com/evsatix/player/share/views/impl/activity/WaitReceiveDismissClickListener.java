/*
 * Another wait-receive dialog button handler with the same effect: open the app settings through
 * the activity, then close the dialog.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class WaitReceiveDismissClickListener implements View.OnClickListener {

    final ShareWaitReceiveActivity activity;

    WaitReceiveDismissClickListener(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAppSettings();
        activity.progressHud.dismiss();
    }
}
