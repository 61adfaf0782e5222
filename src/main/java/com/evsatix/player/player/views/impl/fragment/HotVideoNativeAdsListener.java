/*
 * Turns the native ads held by the fragment's ad manager into carousel entries. Each ad becomes a
 * banner-type CarouselFigureBean added to carouselCopy. Then the header is added if needed, the
 * copies are appended to carouselFigures, the adapter is refreshed, and the list scrolls to the
 * top. Ad errors are only logged.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.evsatix.player.bean.CarouselFigureBean;

class HotVideoNativeAdsListener implements NativeAdsManager.Listener {
    final HotVideoFragment fragment;

    HotVideoNativeAdsListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAdsLoaded() {
        Log.e("adCount", fragment.nativeAdsManager.getUniqueNativeAdCount() + "");
        // The unique ad count is read on every pass; with 3 unique ads, nextNativeAd is called 3
        // times.
        for (int i = 0; i < fragment.nativeAdsManager.getUniqueNativeAdCount(); i++) {
            NativeAd ad = fragment.nativeAdsManager.nextNativeAd();
            CarouselFigureBean figureBean = new CarouselFigureBean();
            figureBean.setType(CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER);
            figureBean.setNativeAd(ad);
            fragment.carouselCopy.add(figureBean);
        }
        // The header step runs before the ad entries are appended to carouselFigures.
        fragment.addHeaderIfNeeded();
        fragment.carouselFigures.addAll(fragment.carouselCopy);
        fragment.carouselAdapter.setFigures(fragment.carouselFigures);
        fragment.carouselAdapter.notifyDataSetChanged();
        fragment.hotVideoView.scrollToPosition(0);
    }

    @Override
    public void onAdError(AdError adError) {
        Log.e("adLoad", "error " + adError.getErrorMessage());
    }
}
