/*
 * Dialog button handler on the send screen that opens the app settings through the activity and
 * then closes the dialog.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ShareSendRetryClickListener implements View.OnClickListener {

    final ShareSendActivityNew activity;

    ShareSendRetryClickListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAppSettings();
        activity.progressHud.dismiss();
    }
}
