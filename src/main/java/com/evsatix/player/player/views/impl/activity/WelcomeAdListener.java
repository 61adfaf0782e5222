/*
 * Records the outcome of the welcome screen's native ad in flags on the activity, so other welcome
 * code can read whether loading failed or succeeded.
 */
package com.evsatix.player.player.views.impl.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class WelcomeAdListener implements AdListener {
    final WelcomeActivity activity;

    WelcomeAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.adFailed = true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad held in nativeAd is marked loaded and shown; a load callback for any other
        // ad object leaves the flags untouched.
        if (ad == activity.nativeAd) {
            activity.adLoaded = true;
            activity.showNativeAd(activity.nativeAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
