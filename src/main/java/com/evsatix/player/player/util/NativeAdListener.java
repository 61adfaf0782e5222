/*
 * Shows or collapses the pause-screen ad container according to the native ad's load result. On
 * success it fills the container through showNativeAd.
 */
package com.evsatix.player.player.util;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class NativeAdListener implements AdListener {
    final PlayerOverlay outer;

    NativeAdListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE rather than INVISIBLE, so an empty container takes no space over the paused video.
        this.outer.adPauseContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.outer.adPauseContainer.setVisibility(View.VISIBLE);
        this.outer.showNativeAd(this.outer.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
