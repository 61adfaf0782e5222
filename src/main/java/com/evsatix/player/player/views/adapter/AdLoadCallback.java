/*
 * Receives the outcome of an ad request for one row of the owner adapter and fills that row's
 * views. On success it takes the next native ad from the owner's shared ads manager and binds it
 * into the row. When the manager has none left, or the request fails, the row uses the owner's
 * banner binding instead.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.bfmovies.R;
import com.facebook.ads.NativeAd;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.HotVideoBean;

class AdLoadCallback extends ResultSubscriber
{
    final HotVideoAdapter3 owner;
    final ViewHolder helper;
    final HotVideoBean bean;
    final int position;
    final View view;

    AdLoadCallback(HotVideoAdapter3 owner, ViewHolder helper, HotVideoBean bean, View view, int position)
    {
        this.owner = owner;
        this.helper = helper;
        this.bean = bean;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccessed(Object result)
    {
        handleAdResult((Boolean)result);
    }
    /**
     * Before binding the ad, it shows the native ad container and hides the other ad content. It
     * then marks the item's advert data as loaded and records the bound ad on it, so the item
     * carries the ad it was shown with.
     */
    public void handleAdResult(Boolean resut)
    {
        NativeAd  nativeAd  = owner.nativeAdsManager.nextNativeAd();
        if(nativeAd!=null){
            helper.setVisible(R.id.ab_layout,true);
            helper.setVisible(R.id.ad_root_content,false);
            bean.getAdvertBean().setLoaded(true);

            HotVideoAdapter3.access$4700(owner,helper,nativeAd,view);
            helper.setVisible(R.id.ab_layout,true);
            bean.getAdvertBean().setNativeAd(nativeAd);

        }else {
            // no native ad available: fall back to the banner
            helper.setVisible(R.id.ab_layout,false);
            owner.bindAdBanner(position,helper,bean);
        }

    }

    /**
     * A failed request still gives the row an ad, through the same banner path as the case with no
     * native ad.
     */
    @Override
    public void onFailed(Throwable e)
    {
        owner.bindAdBanner(position,helper,bean);
    }

    @Override
    public void onFinshed()
    {
    }
}
