/*
 * Binds a feed of hot videos in a refreshable RecyclerView, choosing for each row between a
 * promotion card, a user-uploaded video card and an ad slot. An ad slot reuses a native ad already
 * stored on its bean, or asks AdManager for one once the NativeAdsManager started in the
 * constructor has loaded. Failing both, it falls back to a web banner plus an ad request. Tracking
 * URLs go out as asynchronous GET requests through one shared OkHttp client. The context is cast
 * to Activity in bindAdBanner and openUserSpace, so the adapter must be built with an Activity.
 */
package com.evsatix.player.player.views.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.evsatix.player.advertisement.bean.InmobiBean;
import com.evsatix.player.advertisement.bean.protocol2.InStream;
import com.evsatix.player.advertisement.bean.protocol2.Stream;
import com.evsatix.player.advertisement.bean.protocol2.StreamTrackingEvent;
import com.evsatix.player.advertisement.manager.AdManager;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.advertisement.request.impl.AdRequesterImpl;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.util.FrameAnimationHelper;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.utils.TimeUtils;
import com.evsatix.player.widget.adbanner.AdultItemWidget;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HotVideoAdapter3 extends RecyclerRefreshAdapter {

    /**
     * When true, user-video rows never show the top spacer, even at adapter position 0.
     */
    private boolean firstSpaceEnabled = false;
    /**
     * Created and told to load in the constructor; bindAdItem only takes the native-ad path once
     * it reports isLoaded.
     */
    NativeAdsManager nativeAdsManager;
    ActionListener adListener;
    VideoListener videoListener;
    /**
     * Shared by every tracking request, with connect and read each capped at 5000 ms so a slow
     * endpoint cannot hold a call longer.
     */
    OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS).readTimeout(5000, TimeUnit.MILLISECONDS).build();

    /**
     * Static forwarder to the private bindNativeAd, giving other code in the package a way to bind
     * a native ad into a holder.
     */
    static void access$4700(HotVideoAdapter3 adapter, ViewHolder holder, NativeAd nativeAd, View rootView) {
        adapter.bindNativeAd(holder, nativeAd, rootView);
    }

    @Override
    protected void convert(int position, ViewHolder holder, Object item) {
        bindHotVideo(position, holder, (HotVideoBean) item);
    }

    /**
     * Ad loading starts right away. NativeAdsManager asks for up to 4 ads under the hot-video
     * placement id, and NativeAdsListener receives the result.
     */
    public HotVideoAdapter3(Context context, List<HotVideoBean> data) {
        super(context, data, new HotVideoItemDelegate());
        nativeAdsManager = new NativeAdsManager(context, context.getString(R.string.fb_native_hotvideo_item), 4);
        nativeAdsManager.setListener(new NativeAdsListener(this));
        nativeAdsManager.loadAds();
    }

    public void setFirstSpaceEnabled(boolean firstSpaceEnabled) {
        this.firstSpaceEnabled = firstSpaceEnabled;
    }

    /**
     * Routes by the position argument: 0 binds the promotion card, 2 binds the user video, and any
     * other value, e.g. 1 or 5, binds an ad slot. The promotion and user cards get the holder's
     * own position, while the ad slot gets the raw argument.
     */
    protected void bindHotVideo(int position, ViewHolder holder, HotVideoBean data) {
        int adapterPosition = holder.getItemPosition();
        if (position == 0) {
            //pmt
            bindPmtItem(adapterPosition, holder, data);
        } else if (position == 2) {
            //用户上传的视频
            bindUserVideo(adapterPosition, holder, data);
        } else {
            //广告item
            bindAdItem(position, holder, data);
        }
    }

    /**
     * 广告位
     */
    final void bindAdBanner(int position, ViewHolder holder, HotVideoBean vtd) {
        // Does nothing at all when the banner unit id resource is empty.
        String adUnitId = context.getString(R.string.exo_hotvideo_banner);
        if (!TextUtils.isEmpty(adUnitId)) {
            // Swaps the native-ad layout out and the web-ad container in, so only one kind of ad
            // is visible in the row.
            holder.setVisible(R.id.ab_layout, false);
            holder.setVisible(R.id.ad_root_content,true);
            //显示网页广告
            View rootView = holder.getConvertView();
            // The same unit id fills all three placeholders of the URL format string.
            String adUrl = context.getString(R.string.ault_ad_url, adUnitId, adUnitId, adUnitId);
            AdultItemWidget adultItemWidget = new AdultItemWidget(rootView, (Activity) context, adUrl);
            adultItemWidget.show();
            // Alongside the web view, a separate ad request is made with the unit id as siteId and
            // "exo" as the platform, and its outcome goes to ResultLoadCallback.
            AdRequester requester = new AdRequesterImpl();
            Map<String, String> map = new HashMap<>();
            map.put("siteId", adUnitId);
            map.put("adPlatform", "exo");

            requester.requestAd(map, new ResultLoadCallback(this));
        }
    }

    /**
     * Chooses between three sources so that a recycled row keeps a native ad it already has
     * instead of requesting a new one.
     */
    private void bindAdItem(int position, ViewHolder holder, HotVideoBean vtd) {
        View rootView = holder.getConvertView();
        // The loaded flag and the NativeAd are stored on the bean once an ad is bound, so
        // rebinding the same item reuses that ad directly.
        if (vtd.getAdvertBean().getLoaded()) {
            //广告已经加入显示
            NativeAd nativeAd = vtd.getAdvertBean().getNativeAd();
            bindNativeAd(holder, nativeAd, rootView);
        } else {
            // A null or still-loading manager sends the row to the web banner. Only a loaded
            // manager leads to a native-ad request, whose callback gets the holder, bean, root
            // view and position.
            if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
                //显示facebook广告
                String id = context.getString(R.string.fb_native_hotvideo_item);
                AdManager.getInstance().loadNativeAd(id, new AdLoadCallback(this, holder, vtd, rootView, position));
            } else {
                //显示网页广告
                bindAdBanner(position, holder, vtd);
                holder.setVisible(R.id.ab_layout, false);
            }
        }
    }

    /**
     * A null ad leaves the row untouched. Otherwise it fills icon, media, title and call-to-action
     * from the ad.
     */
    private void bindNativeAd(ViewHolder holder, NativeAd nativeAd, View rootView) {
        if (nativeAd != null) {
            ImageView adIcon = holder.getView(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);

            MediaView adMedia = holder.getView(R.id.native_ad_media);
            adMedia.setNativeAd(nativeAd);

            LinearLayout adChoicesContainer = holder.getView(R.id.ad_choices_container);
            // The AdChoices view is added only to an empty container, so rebinding a recycled
            // holder does not stack duplicates.
            if (adChoicesContainer.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
            }

            TextView adTitle = holder.getView(R.id.title);
            adTitle.setText(nativeAd.getAdTitle());

            Button adCtaButton = holder.getView(R.id.cta_button);
            adCtaButton.setText(nativeAd.getAdCallToAction());

            // Registers the whole row with the ad library for click and impression handling, so it
            // must come after the views are filled.
            nativeAd.registerViewForInteraction(rootView);
        }
    }

    /**
     * Walks the null-checked chain from InStream to Stream to StreamTrackingEvent, and fires the
     * URL for the given quartile key only when every step exists and the URL is not empty.
     */
    private void trackQuartile(InStream poVideo, int quartileKey) {
        if(poVideo != null){
            Stream stream = poVideo.getStream();
            if(stream != null) {
                StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
                if(streamTrackingEvent != null) {
                    String url = streamTrackingEvent.getQuartileEvent(quartileKey);
                    if(!TextUtils.isEmpty(url)) {
                        this.fireTrackingUrl(url);
                    }
                }
            }
        }
    }

    /**
     * Loads the promotion image centre-cropped with result caching, sets an events tag prefixed
     * with "#", and makes the image itself the dismiss control.
     */
    private void bindPmtItem(int position, ViewHolder holder, HotVideoBean bean) {
        final ImageView close = holder.getView(R.id.iv_icon);
        Glide.with(context).load(bean.getPmtImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(close);
        // The spacer appears only for position 0, so only the first row gets the extra top space.
        if (position == 0) {
            holder.setVisible(R.id.tv_first_space, true);
        } else {
            holder.setVisible(R.id.tv_first_space, false);
        }
        holder.setText(R.id.tv_type, "#" + context.getString(R.string.hot_video_type_events));
        holder.setText(R.id.tv_content, bean.getPmtContent());
        close.setOnClickListener(new DismissClickListener(this, bean));
    }

    /**
     * Wires four separate click targets, each holding this bean: the "from" area, the avatar, the
     * follow button and the cover image.
     */
    private void bindUserVideo(int position, ViewHolder holder, HotVideoBean bean) {
        // The spacer shows at position 0 only when firstSpaceEnabled is false; all other cases
        // hide it.
        if (!firstSpaceEnabled && position == 0) {
            holder.setVisible(R.id.tv_first_space, true);
        } else {
            holder.setVisible(R.id.tv_first_space, false);
        }
        holder.setOnClickListener(R.id.ll_from, new AuthorClickListener(this, bean));
        holder.setOnClickListener(R.id.head_img_civ, new AuthorTapListener(this, bean));
        holder.setOnClickListener(R.id.tv_follow, new PlayClickListener(this, bean));
        holder.setOnClickListener(R.id.iv_icon, new HideClickListener(this, bean));

        final ImageView icon = holder.getView(R.id.iv_icon);
        // The cover is decoded at 900x450 and shows the default background colour until it loads.
        Glide.with(context).load(bean.getVideoIconUrl())
                .placeholder(R.color.hot_video_bg_default)
                .override(900, 450)
                .into(icon);

        //设置type
        if (HotVideoBean.VIDEO_TYPE_HOT.equals(bean.getVideoType())) {
            holder.setVisible(R.id.tv_type, true);
            holder.setBackgroundRes(R.id.tv_type, R.drawable.img_hot_bg);
            holder.setText(R.id.tv_type, context.getString(R.string.hot_video_type_hot));
        } else if (HotVideoBean.VIDEO_TYPE_NEW.equals(bean.getVideoType())) {
            holder.setVisible(R.id.tv_type, true);
            holder.setBackgroundRes(R.id.tv_type, R.drawable.img_new_bg);
            holder.setText(R.id.tv_type, context.getString(R.string.hot_video_type_new));
        } else {
            holder.setVisible(R.id.tv_type, false);
        }
        int videoCount = bean.getUserVideoCount();
        holder.setText(R.id.user_video_count, context.getString(R.string.hot_user_shared_resources) + videoCount);
        // The duration is multiplied by 1000L, so the product is computed as a long; 90 seconds
        // becomes 90000 ms for the clock format.
        holder.setText(R.id.tv_video_time, TimeUtils.formatClock(bean.getVideoDuration() * 1000L));
        holder.setText(R.id.tv_video_name, bean.getVideoName());
        String userName = bean.getUserName();
        // An avatar URL wins: the image loads without memory caching and the initial letter is
        // hidden. Without one, a non-empty user name shows its first character instead.
        if (StringUtils.isNotEmpty(bean.getUserIcon())) {
            //如果头像不为null
            ImageView userIcon = holder.getView(R.id.head_img_civ);
            Glide.with(context).load(bean.getUserIcon()).skipMemoryCache(true).into(userIcon);
            holder.setVisible(R.id.name_first_tv, false);
        } else if (StringUtils.isNotEmpty(userName)) {
            holder.setText(R.id.name_first_tv, userName.substring(0, 1));
            holder.setVisible(R.id.name_first_tv, true);
        }
        //set user name
        holder.setText(R.id.tv_from, userName);

        // A followed user gets the followed styling and a button that no longer accepts clicks.
        // Any other value restores the follow text, colour and clickability, which a recycled
        // holder may need.
        if (bean.getIsFollowed() == HotVideoBean.FOLLOWED) {
            holder.setBackgroundRes(R.id.tv_follow, R.drawable.selector_followed_text_bg);
            holder.setText(R.id.tv_follow, context.getString(R.string.hot_user_followed));
            holder.setTextColor(R.id.tv_follow, context.getResources().getColor(R.color.hot_video_followed));
            holder.getView(R.id.tv_follow).setClickable(false);
        } else {
            holder.setText(R.id.tv_follow, context.getString(R.string.hot_user_follow));
            holder.setTextColor(R.id.tv_follow, context.getResources().getColor(R.color.theme_color_2));
            holder.setBackgroundRes(R.id.tv_follow, R.drawable.selector_follow_text_bg);
            holder.getView(R.id.tv_follow).setClickable(true);
        }
    }

    /**
     * Each tracking hit is a GET carrying the user agent held by InmobiBean.
     */
    private void fireTrackingUrl(String url) {
        //这里需要一个ua
        Request request = new Request.Builder().url(url).header("User-Agent", InmobiBean.getInstance().getUa()).build();
        // enqueue runs the call off the calling thread, and TrackingCallback receives its result.
        httpClient.newCall(request).enqueue(new TrackingCallback(this));
    }

    /**
     * Sends every URL from the event's full tracking list. A null event, a null list or an empty
     * list sends nothing.
     */
    private void fireAllTracking(StreamTrackingEvent streamTrackingEvent) {
        if(streamTrackingEvent != null) {
            List event = streamTrackingEvent.getAllTrackingEvent();
            if(event != null && !event.isEmpty()) {
                Iterator iterator = event.iterator();

                while(iterator.hasNext()) {
                    String url = (String)iterator.next();
                    this.fireTrackingUrl(url);
                }
            }
        }
    }

    /**
     * Fires each URL in the given list. A null or empty list is a no-op, and every element must be
     * a String or the cast fails.
     */
    private void fireTrackingList(List urls) {
        if(urls != null && !urls.isEmpty()) {
            Iterator iterator = urls.iterator();

            while(iterator.hasNext()) {
                String url = (String)iterator.next();
                this.fireTrackingUrl(url);
            }
        }
    }

    /**
     * Opens a non-empty URL with ACTION_VIEW through the app-level context; an empty or null URL
     * does nothing.
     */
    private void openUrl(String url) {
        if(!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppHelper.getContext().startActivity(intent);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Opens the user space for the given id with 0 as the third argument, using the adapter's
     * context cast to Activity.
     */
    final void openUserSpace(String userid) {
        UserSpaceActivity.start((Activity) context, userid, 0);
    }

    public ActionListener getAdListener() {
        return adListener;
    }

    public void setAdListener(ActionListener adListener) {
        this.adListener = adListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public interface VideoListener {
        void onVideoSelected(HotVideoBean item);
    }

    public interface ActionListener {
        void onItemAction(HotVideoBean item);
    }

    /**
     * Stops the animation before hiding the view; either argument may be null and is then skipped.
     */
    private void hideAd(FrameAnimationHelper.FrameAnimator animator, ImageView view) {
        if (animator != null) {
            animator.stop();
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the animator exists and is not already running, so repeated calls neither
     * restart it nor change visibility.
     */
    private void showAd(FrameAnimationHelper.FrameAnimator animator, ImageView view) {
        if (animator != null && !animator.isRunning()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (animator != null) {
                animator.start();
            }
        }
    }
}
