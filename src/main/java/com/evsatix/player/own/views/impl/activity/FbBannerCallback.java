package com.evsatix.player.own.views.impl.activity;

import com.bfmovies.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evsatix.player.base2.ResultSubscriber;

/**
 * Result callback that sets up the FB banner ad.
 * 
 */
class FbBannerCallback extends ResultSubscriber {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new FbBannerCallback.
     *
     * @param activity caller activity.
     */
    FbBannerCallback(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessed(final Object bll) {
        setupBannerAd((Boolean) bll);
    }

    @Override
    public void onStart() {

    }

    /**
     * Creates the FB banner ad.
     *
     * @param bll result of the request.
     */
    public void setupBannerAd(final Boolean bll) {
        this.activity.adView = new AdView(this.activity,
                this.activity.getString(R.string.fb_banner_download_bottom), AdSize.BANNER_HEIGHT_50);
        this.activity.bannerContainer.addView(this.activity.adView, 0);
        this.activity.adView.setAdListener(new FbAdListener(this));
        this.activity.adView.loadAd();
        // timeout message, removed once the ad reports back
        this.activity.adTimeoutHandler.sendEmptyMessageDelayed(10014, 5000L);
    }

    @Override
    public void onFailed(final Throwable throwable) {

    }

    @Override
    public void onFinshed() {

    }
}
