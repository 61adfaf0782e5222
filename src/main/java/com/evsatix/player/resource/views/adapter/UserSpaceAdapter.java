/*
 * Recycler adapter for a user's shared space. Each bean's getType picks the row kind through
 * UserSpaceItemTypeResolver, and convert fills in that row: 1002 is a folder, 1001 a file, 1004
 * the owner's profile, and 1005 an ad slot. Folder and file taps go through FolderClickListener
 * and FileClickListener to the listener passed in. The constructor starts a Facebook
 * NativeAdsManager load. Ad rows then try, in order, an ad already stored on the bean, a fresh
 * native ad from AdManager once the manager has loaded, or a banner fallback.
 */
package com.evsatix.player.resource.views.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.advertisement.manager.AdManager;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.advertisement.request.impl.AdRequesterImpl;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.bean.UserSpaceInfoBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.utils.TimeUtils;
import com.evsatix.player.widget.adbanner.AdultItemWidget;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSpaceAdapter extends RecyclerRefreshAdapter<UserSpaceBean> {

    private View headerView;

    /**
     * Package-private so that the click listener classes can read it. It may be null, in which
     * case those classes skip the callback.
     */
    OnUserSpaceItemClickListener listener;
    /**
     * Created and started in the constructor. bindAdItem checks its isLoaded to decide whether to
     * ask AdManager for a native ad.
     */
    NativeAdsManager adManager;

    public interface OnUserSpaceItemClickListener {
        void onFolderClick(UserSpaceFolderBean folder);

        void onFileClick(UserSpaceFileBean fileBean);
    }

    public UserSpaceAdapter(Activity context, List<UserSpaceBean> datas, OnUserSpaceItemClickListener listener, View headerView) {
        super(context, false,datas, new UserSpaceItemTypeResolver());
        this.listener = listener;
        this.headerView = headerView;
        // The placement id comes from a string resource. The last argument asks the manager for up
        // to 4 ads.
        adManager = new NativeAdsManager(context, context.getString(R.string.fb_native_allvideo_item), 4);
        // The listener is set before loadAds, so a load result cannot arrive before anything is
        // listening for it.
        adManager.setListener(new AdsLoadListener(this));
        adManager.loadAds();

    }

    @Override
    protected void convert(int viewType, ViewHolder holder, UserSpaceBean data) {
        if (viewType == 1002) {
            // A new handler is created on each bind, so a reused holder reports the folder it is
            // showing now.
            holder.setOnClickListener(R.id.fl_content, new FolderClickListener(this, data));
            int pos = holder.getPosition();
            UserSpaceFolderBean folderBean = data.getUserSpaceFolderBean();
            holder.setText(R.id.folderName, folderBean.getFolderName());

            // An empty file count is shown as "0" inside the userspace_filecount format. Otherwise
            // the bean's count string is used. For example, "12" is formatted into that resource
            // text.
            holder.setText(R.id.filesCount,
                    (StringUtils.isEmpty(folderBean.getFileCount()) || folderBean.getFileCount().equals("")) ?
                            String.format(holder.getItemView().getResources().getString(R.string.userspace_filecount), "0") :
                            String.format(holder.getItemView().getResources().getString(R.string.userspace_filecount), folderBean.getFileCount()));
            // The divider is hidden only on the last item, compared against the size of datas. The
            // else branch shows it again when the holder is reused.
            if (pos == datas.size() - 1) {
                holder.setVisible(R.id.line, false);
            } else {
                holder.setVisible(R.id.line, true);
            }
        } else if (viewType == 1001) {
            int pos = holder.getPosition();
            UserSpaceFileBean userSpaceFileBean = data.getUserSpaceFileBean();
            holder.setOnClickListener(R.id.fl_content, new FileClickListener(this, data));
            ImageView iv = holder.getView(R.id.cover);
            // Any exception from building the Glide request is caught and printed, so the rest of
            // the row is still filled.
            try{
                Glide.with(iv.getContext()).load(userSpaceFileBean.getImgUrl()).override(572, 368).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().placeholder(R.drawable.img_none).into(iv);
            }catch (Exception e){
                e.printStackTrace();
            }
            holder.setText(R.id.fileName, userSpaceFileBean.getFileName());

            try{
                // The duration string is parsed and multiplied by 1000 before formatting, so "90"
                // becomes 90000. A null or non-numeric value throws, and the catch shows 00:00:00
                // instead.
                holder.setText(R.id.fileSize, TimeUtils.formatDuration(Long.parseLong(userSpaceFileBean.getDuration()) * 1000));
            }catch (Exception e){
                holder.setText(R.id.fileSize, "00:00:00");
                e.printStackTrace();
            }



            if (pos == datas.size() - 1) {
                holder.setVisible(R.id.line, false);
            } else {
                holder.setVisible(R.id.line, true);
            }
        } else if(viewType == 1004){
            // A profile row with no info bean is left untouched.
            UserSpaceInfoBean infoBean = data.getUserSpaceInfoBean();
            if (infoBean != null) {
                // With an icon URL, the image is shown through Glide using the application
                // context. Without one, the image is hidden and the first character of the user
                // name is shown.
                if (StringUtils.isNotEmpty(infoBean.getUserIco())) {
                    holder.setVisible(R.id.head_img_civ, true);
                    holder.setVisible(R.id.name_first_tv, false);
                    ImageView headImgCiv = holder.getView(R.id.head_img_civ);
                    Glide.with(AppHelper.getContext()).load(infoBean.getUserIco()).diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().centerCrop().placeholder(R.drawable.pic_user_default_head).into(headImgCiv);
                } else {
                    holder.setVisible(R.id.head_img_civ, false);
                    holder.setVisible(R.id.name_first_tv, true);
                    // substring on a null or empty name throws. The catch prints it and leaves
                    // that text unset, and binding goes on.
                    try {
                        holder.setText(R.id.name_first_tv, infoBean.getUserName().substring(0, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.setText(R.id.name_tv, infoBean.getUserName());
                // These counts are passed straight to setText, so they must already be text when
                // they reach this row.
                holder.setText(R.id.sharefile_count_tv, infoBean.getResourcesCount());
                holder.setText(R.id.follow_count_tv, infoBean.getFollowersCount());
                holder.setText(R.id.sign_tv, infoBean.getSign());
            }
        }else if(viewType == 1005){
            // Ad rows are handed to bindAdItem, which picks the ad source.
            bindAdItem(viewType, holder, data);
        }
    }


    /**
     * Fallback ad binding, used only when the banner id resource is not empty. It hides the native
     * ad layout and shows the banner content area. It then shows an AdultItemWidget built from an
     * ad URL, and sends a separate ad request whose callback ignores the result.
     */
    final void bindBannerAd(int viewType, ViewHolder holder, UserSpaceBean data) {
        if(!TextUtils.isEmpty(context.getString(R.string.exo_allvideo_banner))){
            holder.setVisible(R.id.ab_layout,false);
            holder.setVisible(R.id.ad_root_content,true);
            holder.getPosition();
            data.getAdvertBean();
            View itemView = holder.getItemView();

            // The URL comes from the ault_ad_url format, with the banner id string passed as all
            // three arguments.
            String ad_channel_url = context.getString(R.string.ault_ad_url,context.getString(R.string.exo_allvideo_banner)  ,context.getString(R.string.exo_allvideo_banner) ,context.getString(R.string.exo_allvideo_banner));
            // The adapter's context is cast to Activity, which matches the Activity the
            // constructor accepts.
            AdultItemWidget adultItemWidget = new AdultItemWidget(itemView , (Activity) context ,ad_channel_url);
            adultItemWidget.show();

            AdRequester adRequester = new AdRequesterImpl();
            // Request parameters: siteId is the banner id and adPlatform is "exo".
            Map<String,String> map = new HashMap<>();
            map.put("siteId" , context.getString(R.string.exo_allvideo_banner));
            map.put("adPlatform" , "exo");
            adRequester.requestAd(map, new AdLoadCallback(this));
        }
    }

    /**
     * Chooses the ad source for an ad row in a fixed order. An ad the bean already holds wins.
     * Next, if the manager has loaded, a native ad is requested from AdManager, with a callback
     * that carries this holder, bean, item view and type. Otherwise the banner fallback is used.
     */
    private void bindAdItem(int viewType, ViewHolder holder, UserSpaceBean data) {
        View itemView = holder.getItemView();
        // data.getAdvertBean() is dereferenced without a check, so every bean of type 1005 needs
        // an advert bean.
        if(data.getAdvertBean().getLoaded()){
            bindNativeAd(holder, data.getAdvertBean().getNativeAd(), itemView);
        } else if(adManager != null && adManager.isLoaded()){
            AdManager.getInstance().loadNativeAd(context.getString(R.string.fb_native_allvideo_item), new NativeAdCallback(this, holder, data, itemView, viewType));
        } else {
            bindBannerAd(viewType, holder, data);
            // ab_layout is hidden here even when bindBannerAd skipped its work because the banner
            // id was empty.
            holder.setVisible(R.id.ab_layout,false);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getBasicItemCount() {
        return super.getBasicItemCount();
    }

    /**
     * Fills the native ad views from a Facebook NativeAd: the icon, media, AdChoices badge, title
     * and call-to-action text. It then registers the whole item view with the ad. A null ad leaves
     * the row as it is.
     */
    void bindNativeAd(ViewHolder holder, NativeAd ad, View itemView) {

        if(ad!=null){
            ImageView nativeAdIcon = (ImageView)holder. getView(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(ad.getAdIcon(), nativeAdIcon);

            MediaView nativeAdMedia = (MediaView) holder.getView(R.id.native_ad_media);
            nativeAdMedia.setNativeAd(ad);

            LinearLayout adChoicesContainer = (LinearLayout) holder.getView(R.id.ad_choices_container);
            // The AdChoices view is added only when the container is empty, so rebinding a
            // recycled holder does not stack several badges.
            if(adChoicesContainer.getChildCount() == 0){
                AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
                adChoicesContainer.addView(adChoicesView);
            }

            TextView nativeAdTitle = (TextView) holder.getView(R.id.title);
            nativeAdTitle.setText(ad.getAdTitle());

            Button nativeAdCallToAction = (Button) holder.getView(R.id.cta_button);
            nativeAdCallToAction.setText(ad.getAdCallToAction());

            // Registering the item view lets the ad SDK handle taps and impressions on the whole
            // row.
            ad.registerViewForInteraction(itemView);
        }
    }

}
