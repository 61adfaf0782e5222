/*
 * Handles the bottom banner ad's callbacks for PlayerOverlay. A successful load reveals the close
 * button over the banner. Errors, clicks and impressions are ignored.
 */
package com.evsatix.player.player.util;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {
    final PlayerOverlay outer;

    BannerAdListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // 0 is View.VISIBLE.
        this.outer.adHideView.setVisibility(0);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
