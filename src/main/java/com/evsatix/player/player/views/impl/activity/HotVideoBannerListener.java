/*
 * Schedules bottom banner reloads by posting message 1001 to the activity's playerCallback after
 * 600000 ms, which is ten minutes, once the banner finishes or is closed.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.widget.adbanner.BottmBanner;

class HotVideoBannerListener implements BottmBanner.OnBannerListener {
    final HotVideoDetailsActivity activity;

    HotVideoBannerListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinsh() {
        activity.playerCallback.sendEmptyMessageDelayed(1001, 600000);
    }

    @Override
    public void onClose() {
        // Pending 1001 messages are removed first, so a close leaves only one queued reload
        // instead of adding a second.
        activity.playerCallback.removeMessages(1001);
        activity.playerCallback.sendEmptyMessageDelayed(1001, 600000);
    }
}
