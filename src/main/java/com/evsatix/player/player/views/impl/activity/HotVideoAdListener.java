/*
 * Native ad listener for the hot video details screen that acts only on a successful load. It
 * binds the ad into the activity and reveals the ad container; errors, clicks and impressions are
 * ignored.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class HotVideoAdListener implements AdListener {
    final HotVideoDetailsActivity activity;
    HotVideoAdListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.bindNativeAd();
        activity.rlAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
