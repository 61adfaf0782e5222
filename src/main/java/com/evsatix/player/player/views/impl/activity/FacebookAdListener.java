/*
 * Listens to the Facebook banner load started by AdBannerCallback and updates the owning activity.
 * Both outcomes cancel the pending 10014 timeout message; clicks and impressions are ignored.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.evsatix.player.common.AppConstants;

class FacebookAdListener implements AdListener {
    final AdBannerCallback owner;
    FacebookAdListener(AdBannerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failure falls back to initBus once the timeout is cancelled.
        owner.activity.facebookHandler.removeMessages(10014);
        owner.activity.initBus();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // On success the ad type is recorded and the close icon is shown so the user can dismiss
        // the banner.
        owner.activity.adType = AppConstants.ShareTarget.FACEBOOK;
        owner.activity.facebookHandler.removeMessages(10014);
        owner.activity.abHide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
