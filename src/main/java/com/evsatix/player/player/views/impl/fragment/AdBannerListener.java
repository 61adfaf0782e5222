/*
 * Listens to the banner AdView built by AdBannerCallback and reaches the fragment through that
 * callback. Both outcomes cancel the pending message 10014. An error then falls back to
 * showExoBanner, while a load records the refresh source and shows the ad container.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.evsatix.player.common.AppConstants;

class AdBannerListener implements AdListener{
    final AdBannerCallback parent;

    AdBannerListener(AdBannerCallback parent){
        this.parent = parent;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Cancelling before the fallback keeps the delayed 10014 message from also firing later
        // for this same attempt.
        parent.fragment.adHandler.removeMessages(10014);
        Log.e(parent.fragment.tag,"adError"+error.getErrorMessage());
        parent.fragment.showExoBanner(parent.fragment.rootView2);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        parent.fragment.refreshSource = AppConstants.ShareTarget.FACEBOOK;
        parent.fragment.flAdContent.setVisibility(View.VISIBLE);
        parent.fragment.adHandler.removeMessages(10014);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
