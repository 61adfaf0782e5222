/*
 * Handles bottom-banner callbacks for DownLoadMainActivity: the banner starting or finishing hides
 * the activity's banner container, and closing it reschedules handler message 1001.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.evsatix.player.widget.adbanner.BottmBanner;

class BannerListener implements BottmBanner.OnBannerListener {
    final DownLoadMainActivity activity;

    BannerListener(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFinsh() {
        this.activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {
        // Pending 1001 messages are cleared first so only one stays queued, due after 120000 ms
        // (two minutes).
        this.activity.exoHandler.removeMessages(1001);
        this.activity.exoHandler.sendEmptyMessageDelayed(1001, 120000L);
    }

}
