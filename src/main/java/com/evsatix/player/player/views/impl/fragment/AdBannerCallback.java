/*
 * Reacts to the outcome of a ResultSubscriber request for the hot-video fragment. On success it
 * builds a banner AdView from a string resource, puts it into flAdContent and starts loading it.
 * It also queues a 5-second message 10014 on adHandler, which AdBannerListener cancels. On failure
 * it goes straight to the showExoBanner fallback.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.bfmovies.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evsatix.player.base2.ResultSubscriber;

class AdBannerCallback extends ResultSubscriber {
    final HotVideoFragment fragment;
    AdBannerCallback(HotVideoFragment fragment){
        this.fragment  = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinshed() {

    }

    @Override
    public void onSuccessed(Object e) {
        // The cast expects a Boolean payload, but showAdBanner never reads the value, so any
        // successful result builds the banner.
        showAdBanner((Boolean) e);
    }

    public void showAdBanner(Boolean e){
        // The new view is stored in the fragment's adView field so that other fragment code can
        // reach it after this call.
        fragment.adView = new AdView(fragment.getContext(),fragment.getString(R.string.fb_banner_hotvideo_bottom), AdSize.BANNER_HEIGHT_50);
        // Index 0 places the banner ahead of any views already inside flAdContent.
        fragment.flAdContent.addView(fragment.adView,0);
        fragment.adView.setAdListener(new AdBannerListener(this));
        fragment.adView.loadAd();
        // load timeout; removed once the banner loads or fails
        fragment.adHandler.sendEmptyMessageDelayed(10014, 5000);
    }

    @Override
    public void onFailed(Throwable e) {
        fragment.showExoBanner(fragment.rootView2);
    }
}
