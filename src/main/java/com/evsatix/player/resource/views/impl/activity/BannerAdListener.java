/*
 * Receives the Facebook banner's load callbacks for the search result screen and acts on
 * SearchResultActivity through the SearchBannerAdCallback that created it. Clicks and impressions
 * are ignored.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

import com.evsatix.player.common.AppConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {

    final SearchBannerAdCallback parent;

    BannerAdListener(SearchBannerAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Either outcome removes the pending message 10014 that showBannerAd queued 5 seconds
        // ahead, so the timeout no longer fires.
        parent.activity.timeoutHandler.removeMessages(10014);
        parent.activity.showBanner();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        parent.activity.adSource = AppConstants.ShareTarget.FACEBOOK;
        parent.activity.timeoutHandler.removeMessages(10014);
        parent.activity.flAdContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


}
