/*
 * Banner listener that keeps a reference to the player. All three callbacks (start, finish, close)
 * are empty, so banner events change nothing.
 */
package com.evsatix.player.player.util;

import com.evsatix.player.widget.adbanner.BottmBanner;

class BannerCallback implements BottmBanner.OnBannerListener {
    final ZedPlayer player;

    BannerCallback(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinsh() {
    }

    @Override
    public void onClose() {
    }
}
