/*
 * Keeps message 1001 on the activity's exoHandler due two minutes ahead whenever the bottom banner
 * finishes or is closed.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.widget.adbanner.BottmBanner;

class AllVideoBannerListener implements BottmBanner.OnBannerListener {
    final AllVideoActivity activity;

    AllVideoBannerListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinsh() {
        // Removing the pending message first leaves only one queued; 2 * 60 * 1000 is 120000 ms.
        activity.exoHandler.removeMessages(1001);
        activity.exoHandler.sendEmptyMessageDelayed(1001, 2 * 60 * 1000);
    }

    @Override
    public void onClose() {
        activity.exoHandler.removeMessages(1001);
        activity.exoHandler.sendEmptyMessageDelayed(1001, 2 * 60 * 1000);
    }
}
