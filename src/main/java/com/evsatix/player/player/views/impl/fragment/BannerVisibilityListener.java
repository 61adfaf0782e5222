/*
 * Bridges BottmBanner events to HotVideoFragment: banner start and finish both hide flAdContent,
 * and closing the banner reschedules message 1001 on exoHandler for 120000 ms (two minutes) later.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.evsatix.player.widget.adbanner.BottmBanner;

class BannerVisibilityListener implements BottmBanner.OnBannerListener {
    final HotVideoFragment fragment;

    BannerVisibilityListener(HotVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.flAdContent.setVisibility(View.GONE);
    }

    @Override
    public void onFinsh() {
        fragment.flAdContent.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {
        // Removing first keeps at most one pending 1001, so repeated closes restart the two-minute
        // wait instead of stacking messages.
        fragment.exoHandler.removeMessages(1001);
        fragment.exoHandler.sendEmptyMessageDelayed(1001,120000);
    }
}
