/*
 * Click handler that leaves the retry state of the send screen: it hides the retry view and shows
 * the header and wave animation again.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ShareSendResetClickListener implements View.OnClickListener {
    final ShareSendActivityNew activity;

    ShareSendResetClickListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setReDoVisibility(View.GONE);
        activity.setHeaderVisibility(View.VISIBLE);
        activity.setWaveVisible(true);
    }
}
