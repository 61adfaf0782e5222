/*
 * Dialog button handler on the wait-receive screen that opens the app settings through the
 * activity and then closes the dialog.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class WaitReceiveCloseClickListener implements View.OnClickListener {

    final ShareWaitReceiveActivity activity;

    WaitReceiveCloseClickListener(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAppSettings();
        activity.progressHud.dismiss();
    }
}
