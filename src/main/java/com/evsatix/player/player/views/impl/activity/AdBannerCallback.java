/*
 * Subscriber whose success result triggers building and loading a Facebook banner into the
 * activity's banner container; start, failure and finish callbacks do nothing.
 */
package com.evsatix.player.player.views.impl.activity;

import com.bfmovies.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evsatix.player.base2.ResultSubscriber;

class AdBannerCallback extends ResultSubscriber{
    final AllVideoActivity activity;
    AdBannerCallback(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccessed(Object result) {
        showFacebookBanner((Boolean) result);
    }

    @Override
    public void onFailed(Throwable throwable) {}

    @Override
    public void onFinshed() {}

    /**
     * Adds the new AdView at index 0 so it sits before any other children, then arms a 5000 ms
     * message 10014. FacebookAdListener removes that message on load or error, so it is delivered
     * only if neither callback arrives within five seconds.
     */
    public void showFacebookBanner(Boolean fail) {
        activity.adView = new AdView(activity, activity.getString(R.string.fb_banner_allvideo_bottom), AdSize.BANNER_HEIGHT_50);
        activity.bannerContainer.addView(activity.adView, 0);
        activity.adView.setAdListener(new FacebookAdListener(this));
        activity.adView.loadAd();
        activity.facebookHandler.sendEmptyMessageDelayed(10014, 5000L);
    }
}
