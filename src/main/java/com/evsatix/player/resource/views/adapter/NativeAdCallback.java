/*
 * Handles the outcome of an ad request for one list row: on success it takes the next native ad
 * from the owning adapter's ad manager and binds it, recording it on the row's bean; if none is
 * queued or the request fails, the adapter binds a banner ad instead.
 */
package com.evsatix.player.resource.views.adapter;

import android.view.View;

import com.bfmovies.R;
import com.facebook.ads.NativeAd;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.UserSpaceBean;

class NativeAdCallback extends ResultSubscriber {
    final ViewHolder holder;
    final UserSpaceBean bean;
    final View view;
    final int position;
    final UserSpaceAdapter owner;

    NativeAdCallback(UserSpaceAdapter owner, ViewHolder holder, UserSpaceBean bean, View view, int position) {
        this.owner = owner;
        this.holder = holder;
        this.bean = bean;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(Object object) {

        // Casting a non-Boolean result here throws ClassCastException.
        showNativeAd((Boolean) object);
    }

    public void showNativeAd(Boolean aBoolean) {
        NativeAd nativeAd = owner.adManager.nextNativeAd();
        if (nativeAd != null) {
            holder.setVisible(R.id.ab_layout, true);
            holder.setVisible(R.id.ad_root_content, false);

            // The ad is stored on the row's bean and flagged as loaded before binding.
            bean.getAdvertBean().setLoaded(true);
            bean.getAdvertBean().setNativeAd(nativeAd);

            owner.bindNativeAd(holder, nativeAd, view);
            holder.setVisible(R.id.ab_layout, true);
        } else {

            holder.setVisible(R.id.ab_layout, false);

            owner.bindBannerAd(position, holder, bean);
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        // Failure takes the same banner fallback as an empty native-ad queue.
        owner.bindBannerAd(position, holder, bean);
    }

    @Override
    public void onFinshed() {

    }

}
