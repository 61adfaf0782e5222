/*
 * Completes an asynchronous native-ad request for a search-result row. On success it takes the
 * next ad from the search adapter's ads manager, binds it into the holder and caches it on the
 * row's bean. When no ad is available, or the request fails, the row falls back to the adapter's
 * banner ad instead.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.bfmovies.R;
import com.facebook.ads.NativeAd;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoWrapBean;

//普通广告
class NativeAdCallback extends ResultSubscriber {

    final ViewHolder holder;
    final SearchVideoWrapBean wrapBean;
    final View view;
    final SearchResultAdapter loader;

    NativeAdCallback(SearchResultAdapter searchResultAdapter, ViewHolder holder, SearchVideoWrapBean wrapBean, View view) {
        this.loader = searchResultAdapter;
        this.holder = holder;
        this.wrapBean = wrapBean;
        this.view = view;
    }

    @Override
    public void onSuccessed(Object o) {
        // The result must be a Boolean or the cast throws; bindAd does not use its value.
        bindAd((Boolean) o);
    }

    @Override
    public void onStart() {
    }

    /**
     * Outcome depends only on whether nextNativeAd returns an ad, not on the flag passed in.
     */
    public void bindAd(Boolean isAdLoaded) {
        NativeAd nativeAd = loader.adsManager.nextNativeAd();
        if (nativeAd != null) {
            holder.setVisible(R.id.ab_layout, true);
            holder.setVisible(R.id.ad_root_content, false);

            // Marking the bean loaded and storing the ad lets later binds reuse this ad rather
            // than fetch another.
            wrapBean.getAdvertBean().setLoaded(true);
            loader.bindNativeAd(holder, nativeAd, view);

            holder.setVisible(R.id.ab_layout, true);
            wrapBean.getAdvertBean().setNativeAd(nativeAd);
        } else {
            //没有普通广告
            holder.setVisible(R.id.ab_layout, false);
            loader.bindBannerAd(holder);
        }
    }

    @Override
    public void onFailed(Throwable e) {
        loader.bindBannerAd(holder);
    }

    @Override
    public void onFinshed() {
    }
}
