/*
 * Dialog button handler on the send screen that requests the write-settings permission through the
 * activity and then closes the dialog.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ShareSendCloseClickListener implements View.OnClickListener {
    final ShareSendActivityNew activity;

    ShareSendCloseClickListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestWriteSettings();
        activity.progressHud.dismiss();
    }
}
