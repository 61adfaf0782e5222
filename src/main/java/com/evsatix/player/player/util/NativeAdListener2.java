/*
 * Ad listener for a native pause ad. A failed load hides the pause ad container, and a successful
 * load shows the container and binds the ad into it. Clicks and impressions are ignored.
 */
package com.evsatix.player.player.util;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

class NativeAdListener2 implements AdListener {
    final ZedMediaController controller;
    final NativeAd nativeAd;

    NativeAdListener2(ZedMediaController mediaController, NativeAd nativeAd) {
        controller = mediaController;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        controller.pauseAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        controller.pauseAdContainer.setVisibility(View.VISIBLE);
        // Binds the ad given at construction, not the ad passed to this callback.
        controller.bindAdView(nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
