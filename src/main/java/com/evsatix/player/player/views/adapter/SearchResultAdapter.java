/*
 * Shows search results as a refreshable list. The item view type, chosen by
 * SearchResultTypeResolver, selects a video row with a play button, a plain video row or an ad
 * slot. The constructor starts loading up to four native ads at once through a manager whose
 * listener only logs. An ad slot uses the bean's own loaded ad if it has one, otherwise requests
 * one from AdManager when the manager has loaded, and otherwise falls back to a banner built from
 * string resources. replaceData and appendData change the inherited data list and record the
 * keyword.
 */
package com.evsatix.player.player.views.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.advertisement.manager.AdManager;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.advertisement.request.impl.AdRequesterImpl;
import com.evsatix.player.bean.SearchVideoWrapBean;
import com.evsatix.player.utils.TimeUtils;
import com.evsatix.player.widget.adbanner.AdultItemWidget;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultAdapter extends RecyclerRefreshAdapter<SearchVideoWrapBean> {
    private NativeAd nativeAd = null;
    private String keyword;
    NativeAdsManager adsManager;

    public SearchResultAdapter(Activity context, List<SearchVideoWrapBean> datas) {
        super(context, false, datas, new SearchResultTypeResolver());
        adsManager = new NativeAdsManager(context, context.getString(R.string.fb_native_search_item), 4);
        adsManager.setListener(new SearchAdsListener(this));
        adsManager.loadAds();
    }

    /**
     * Returns where an ad goes among the basic items: 0 for exactly 8 items, the current count for
     * fewer, and (count-1) mod 7 above 8. For 10 items that is 9 % 7 = 2; for 15 it is 14 % 7 = 0.
     */
    public int getAdInsertPosition(){
        if (getBasicItemCount() == 8){
            return 0;
        }else if (getBasicItemCount()<8){
            return getBasicItemCount();
        }else{
            return (getBasicItemCount()-1)%7;
        }
    }

    @Override
    protected void convert(int viewType, ViewHolder holder, SearchVideoWrapBean item) {
        bindItem(viewType, holder, item);
    }

    protected void bindItem(int viewType, ViewHolder holder, SearchVideoWrapBean bean){
        // Both video types load the cover at 572x368 with a center crop and multiply the duration
        // by 1000 as a long before formatting. Only this type wires the play button, and any other
        // type is bound as an ad.
        if (viewType == 1003){
            ImageView coverImage = (ImageView) holder.getView(R.id.cover);
            Glide.with(AppContext.getContext())
                    .load(bean.getSearchVideoBean().getImgUrl())
                    .override(572, 368)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(coverImage);
            holder.setText(R.id.during_tv, TimeUtils.formatDuration(bean.getSearchVideoBean().getDuration()*1000L));
            holder.setText(R.id.name_tv, bean.getSearchVideoBean().getFileName());
            holder.getView(R.id.ib_play).setOnClickListener(new SearchVideoClickListener(this, bean));
        }else if (viewType == 1004){
            ImageView coverImage = (ImageView) holder.getView(R.id.cover);
            Glide.with(AppContext.getContext())
                    .load(bean.getSearchVideoBean().getImgUrl())
                    .override(572, 368)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(coverImage);
            holder.setText(R.id.during_tv, TimeUtils.formatDuration(bean.getSearchVideoBean().getDuration()*1000L));
            holder.setText(R.id.name_tv, bean.getSearchVideoBean().getFileName());
        }else{
            bindAdItem(holder, bean);
        }
    }

    /**
     * 绑定exoclick广告
     */
    final void bindBannerAd(ViewHolder holder){
        // The banner is built only when its site id resource is non-empty; otherwise the slot is
        // left as the caller set it.
        if (!TextUtils.isEmpty(context.getString(R.string.exo_serach_banner))){
            // Hides the native ad block and shows the banner container before the widget fills it.
            holder.setVisible(R.id.ab_layout, false);
            holder.setVisible(R.id.ad_root_content, true);
            View performParent = holder.getRootView();
            // The site id is passed for each of the three format arguments of the URL resource.
            String url = context.getString(R.string.ault_ad_url, context.getString(R.string.exo_serach_banner),
                    context.getString(R.string.exo_serach_banner), context.getString(R.string.exo_serach_banner));
            AdultItemWidget adultItemWidget = new AdultItemWidget(performParent, (Activity) context, url);
            adultItemWidget.show();

            // A separate request goes out with the site id and platform name, and its
            // SearchAdsCallback does nothing with the result.
            AdRequester adRequester = new AdRequesterImpl();
            Map<String, String> params = new HashMap<>();
            params.put("siteId", context.getString(R.string.exo_serach_banner));
            params.put("adPlatform", "exo");
            adRequester.requestAd(params, new SearchAdsCallback(this));
        }
    }

    private void bindAdItem(ViewHolder holder, SearchVideoWrapBean bean){
        View performParent = holder.getRootView();
        MediaView nativeMedia = (MediaView)holder.getView(R.id.native_ad_media);

        // Checks run in order: an ad stored on the bean is used first, then a fresh AdManager load
        // once the manager has loaded, else the banner.
        if (bean.getAdvertBean().getLoaded()){
            bindNativeAd(holder, bean.getAdvertBean().getNativeAd(), performParent);
        }else if (adsManager != null && adsManager.isLoaded()){
            AdManager.getInstance().loadNativeAd(context.getString(R.string.fb_native_search_item),
                    new NativeAdCallback(this, holder, bean, performParent));
        }else{
            holder.setVisible(R.id.ab_layout, false);
            bindBannerAd(holder);
        }
    }

    public void replaceData(List<SearchVideoWrapBean> datas, String content){
        keyword = content;
        // Clearing first means a null or empty list leaves the adapter empty and still triggers a
        // redraw.
        this.datas.clear();
        if (datas != null && datas.size()>0){
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<SearchVideoWrapBean> datas, String content){
        keyword = content;
        // Null or empty input only updates the keyword, without a redraw.
        if (datas != null && datas.size()>0){
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    void bindNativeAd(ViewHolder holder, NativeAd nAd, View parent){
        // A null ad leaves the slot's views as they were.
        if (nAd != null) {
            ImageView nativeAdIcon = (ImageView)holder.getView(R.id.native_ad_icon);

            NativeAd.downloadAndDisplayImage(nAd.getAdIcon(), nativeAdIcon);

            // Create native UI using the ad metadata.
            MediaView nativeAdMedia = (MediaView)holder.getView(R.id.native_ad_media);

            nativeAdMedia.setNativeAd(nAd);

            LinearLayout lv = (LinearLayout)holder.getView(R.id.ad_choices_container);
            // The choices view is added only to an empty container, so rebinding a recycled slot
            // does not stack a second one.
            if (lv.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(context, nAd, true);
                lv.addView(adChoicesView);
            }

            ((TextView)holder.getView(R.id.title)).setText(nAd.getAdTitle());
            ((Button)holder.getView(R.id.cta_button)).setText(nAd.getAdCallToAction());

            // Registering the root view lets the ad respond to clicks anywhere in the slot.
            nAd.registerViewForInteraction(parent);
        }
    }
}
