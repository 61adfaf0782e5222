/*
 * Subscribes to a Boolean result and, on success, puts a Facebook banner into
 * SearchResultActivity's ad container. A message 10014 is queued 5 seconds ahead as a load
 * timeout, and the BannerAdListener attached here removes it when the ad loads or fails.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.bfmovies.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evsatix.player.base2.ResultSubscriber;

class SearchBannerAdCallback extends ResultSubscriber {


    final SearchResultActivity activity;

    SearchBannerAdCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(Object data) {
        // The result must be a Boolean, or this cast throws ClassCastException.
        showBannerAd((Boolean) data);
    }

    @Override
    public void onFailed(Throwable e) {

    }

    @Override
    public void onFinshed() {

    }

    /**
     * Adds a Facebook banner to the ad container and starts the load timeout.
     */
    public void showBannerAd(Boolean noSearchGoogle) {
        activity.adView =
                new AdView(activity, activity.getString(R.string.fb_banner_search_bottom), AdSize.BANNER_HEIGHT_50);

        activity.flAdContent.addView(activity.adView, 0);

        // The listener is attached before loadAd so that no callback is missed.
        activity.adView.setAdListener(new BannerAdListener(this));
        // Request an ad
        activity.adView.loadAd();

        activity.timeoutHandler.sendEmptyMessageDelayed(10014, 5000L);

    }


}
