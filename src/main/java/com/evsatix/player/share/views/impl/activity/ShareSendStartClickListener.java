/*
 * Start-button handler that begins sharing only when the activity reports it may write system
 * settings; otherwise the click does nothing here.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ShareSendStartClickListener implements View.OnClickListener {
    final ShareSendActivityNew activity;

    ShareSendStartClickListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canWriteSettings()) {
            activity.startSharing();// 点击发送
        }
    }
}
