/*
 * Facebook Audience Network ad listener created by FbBannerCallback for its activity. Both
 * outcomes cancel the activity's pending 10014 message. An error falls back to loadBanner, and a
 * successful load records Facebook as the ad platform and shows abHide.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.evsatix.player.common.AppConstants;

/**
 * Facebook ad listener.
 * 
 */
class FbAdListener implements AdListener {
    final FbBannerCallback callback;

    /**
     * Create a new FbAdListener.
     *
     * @param callback callback that created this listener.
     */
    FbAdListener(final FbBannerCallback callback) {
        this.callback = callback;
    }

	@Override
	public void onError(Ad ad, AdError error) {
		// Message 10014 is cleared before loadBanner so that the pending message does not also
		// fire once this path has run.
		this.callback.activity.adTimeoutHandler.removeMessages(10014);
		this.callback.activity.loadBanner();
	}

	@Override
	public void onAdLoaded(Ad ad) {
        this.callback.activity.adPlatform = AppConstants.ShareTarget.FACEBOOK;
        // The same 10014 message is cancelled on success, after the platform is recorded and
        // before the view is shown.
        this.callback.activity.adTimeoutHandler.removeMessages(10014);
        this.callback.activity.abHide.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}
}
