/*
 * Shows a paged, two-column grid of a user's videos, fetched through the injected presenter, with
 * pull-to-refresh, load-more and a bottom banner ad. The presenter replies through the
 * UserSpaceView callbacks. showFiles merges a page into the adapter, adding an advert row after
 * every six videos, then updateLoadState ends the refresh or load-more and toggles the empty view.
 * showMessage handles a failed load. page, refreshing and loadingMore are shared between load
 * requests and these callbacks. adType picks which banner refresh onResume schedules, and onPause
 * cancels both kinds.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bfmovies.R;
import com.facebook.ads.AdView;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.advertisement.request.impl.AdRequesterImpl;
import com.evsatix.player.advertisement.manager.AdManager;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.AdvertBean;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceInfoBean;
import com.evsatix.player.common.ActivityHandler;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.resource.presenter.UserSpacePresenter;
import com.evsatix.player.resource.views.UserSpaceView;
import com.evsatix.player.resource.views.adapter.UserSpaceAdapter;
import com.evsatix.player.widget.AllVideoSizeLookup;
import com.evsatix.player.widget.adbanner.ActivityBanner;
import com.evsatix.player.widget.adbanner.BottmBanner;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AllVideoActivity extends BaseActivity<UserSpaceInfoContract> implements UserSpaceView{

    private static final int AD_TIMEOUT_MS = 5000;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @Inject
    UserSpacePresenter presenterFactory;
    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;
    private MoProgressHUD progressHud;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    private UserSpaceAdapter adapter;
    private SearchVideoBean searchBean;
    private SearchVideoDownloadBean searchDownloadBean;
    @BindView(R.id.ll_videolist_empty)
        LinearLayout searchEmpty;
    @BindView(R.id.error_hot_video_ll)
        LinearLayout searchError;
    @BindView(R.id.error_hot_video_btn)
    Button againBtn;

    /**
     * Last page that returned items; showFiles updates it only for a non-empty page, so an empty
     * page does not move it forward.
     */
    int page = 1;
    private String channel;
    /**
     * Channel suffix sent with every file request; stays empty unless the channel contains
     * WEBMASTER_.
     */
    String webmasterTag = "";

    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.ab_hide)
    ImageView abHide;
    AdView adView;
    /**
     * Stays 0 until the first onPause, so the first onResume sees a huge elapsed time and
     * schedules the banner refresh with no delay.
     */
    private long pauseTime;
    /**
     * Chooses which refresh onResume schedules: adRefreshTask while FACEBOOK, the EXO_MSG message
     * once initBus has switched to EXO.
     */
    AppConstants.ShareTarget adType = AppConstants.ShareTarget.FACEBOOK;
    private Boolean firstLoad = true;
    /**
     * Set when a page-1 load starts and cleared by updateLoadState or showMessage, which also
     * close the refresh header.
     */
    protected Boolean refreshing = false;
    protected Boolean loadingMore = false;

    Handler handler = new Handler();
    Runnable adRefreshTask = new AdRefreshTask(this);


    /**
     * Message code for the EXO banner refresh; onPause and onResume remove it before rescheduling,
     * so at most one stays queued.
     */
    private static final int EXO_MSG = 1001;
    ActivityHandler exoHandler = new AllVideoMessageHandler(this, this);

    private static final int FACEBOOK_MSG = 10014;
    ActivityHandler facebookHandler = new AllVideoUpdateHandler(this, this);

    @Override
    protected void initDependencies() {
        channel = com.umeng.analytics.AnalyticsConfig.getChannel(this);
        // Example: channel WEBMASTER_abc gives abc, while a channel without that marker gives an
        // empty tag.
        webmasterTag = StringUtils.isNotEmpty((Object) channel) && channel.contains("WEBMASTER_") ? channel.replace("WEBMASTER_", "") : "";
        setContentView(R.layout.activity_allvideo);
    }

    @Override
    protected void initContentView() {
        // Injection must run first, because presenterFactory is null until the component fills it.
        activityComponent.inject(this);
        presenter = presenterFactory;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // progressHud is created in initData, so this request must run after initData or the HUD
        // call fails.
        progressHud.showLoading();
        refreshing = true;
        page = 1;
        // Always asks for page 1 and sets refreshing, so the reply replaces the list instead of
        // appending to it.
        presenter.loadUserFiles(new WeakReference<Activity>(this), webmasterTag,page);
    }

    @Override
    protected void initData() {
        super.initData();

        abHide.setOnClickListener(new ActivityHideClickListener(this));
        againBtn.setOnClickListener(new RetryClickListener2(this));
        ivReturn.setOnClickListener(new CloseClickListener(this));
        progressHud = new MoProgressHUD(this);
        // The adapter starts with no items; the first showFiles call fills it through replaceAll.
        adapter = new UserSpaceAdapter(this, null, new UserSpaceItemClickListener(this),rvSearchResult);
        rvSearchResult.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new AllVideoSizeLookup(2, adapter));
        rvSearchResult.setLayoutManager(gridLayoutManager);
        // The load-more footer stays hidden until a page actually returns items.
        adapter.hideLoadMoreView();
        rvSearchResult.setItemAnimator(null);

        initRefresh();

    }




    /**
     * Does nothing when the EXO banner id is empty or when a view with id anim_back_view is
     * already in the content frame. Otherwise it stops the Facebook refresh task, switches adType
     * to EXO so onResume reschedules the EXO message, shows the bottom banner and requests an EXO
     * ad.
     */
    final void initBus() {
        if (TextUtils.isEmpty(getString(R.string.exo_allvideo_banner)))
            return;


        if (!isAdShown()) {
            handler.removeCallbacks(adRefreshTask);
            adType = AppConstants.ShareTarget.EXO;
            String adUrl = this.getString(R.string.ault_ad_url,
                    getString(R.string.exo_allvideo_banner),
                    getString(R.string.exo_allvideo_banner),
                    getString(R.string.exo_allvideo_banner));
            BottmBanner bottmBanner = new BottmBanner(new ActivityBanner(this), adUrl);
            bottmBanner.show(new AllVideoBannerListener(this));
            AdRequester adRequester = new AdRequesterImpl();

            Map<String, String> params = new HashMap<>();
            // The site id comes from the hot-video banner string, not the all-video one used for
            // the banner URL above.
            params.put("siteId", this.getString(R.string.exo_hotvideo_banner));
            params.put("adPlatform", "exo");

            adRequester.requestAd(params, new AllVideoLoadCallback(this));
        }
    }


    final void loadFacebookBanner() {
        AdManager.getInstance().loadBannerAd(getString(R.string.fb_banner_allvideo_bottom), new AdBannerCallback(this));
    }


    private void initRefresh() {
        refreshView.setResistance(2.2f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        refreshView.setPullToRefresh(false);
        refreshView.setLoadingMinTime(2000);
        refreshView.setKeepHeaderWhenRefresh(true);
        loaderMoare.useDefaultHeader();


        refreshView.setPinContent(true);
        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // 设置刷新界面的布局参数    make header match width of the frame
        RefreshFrameLayout.LayoutParams layoutParams = new RefreshFrameLayout.LayoutParams(-1, -2);
        materialHeader.setLayoutParams(layoutParams);


        materialHeader.setPadding(0, DensityUtil.dip2px(15.0F), 0, DensityUtil.dip2px(10.0F));
        refreshView.setHeaderView(materialHeader);
        refreshView.addPtrUIHandler(materialHeader);
        refreshView.setPtrHandler(new AllVideoRefreshHandler(this));
        loaderMoare.setLoadMoreHandler(new AllVideoLoadMoreHandler(this));
        loaderMoare.setOnErrorloadRetryListener(new AllVideoRetryListener(this));

        // Starts a refresh from code, so the refresh and load-more handlers must already be
        // installed above.
        refreshView.autoRefresh(false);
    }

    @Override
    public void showUserInfo(UserSpaceInfoBean bean) {

    }

    @Override
    public void showFiles(List<UserSpaceBean> list, int page) {

        // Ads occupy positions 6, 13, 20 and so on of the whole list, one after every six videos.
        // Each page continues that cycle from where the adapter stopped.
        firstLoad = false;
        // 每 6 条视频后插入一条广告，位置按已加载的条数接续
        if(list.size() >= 6){
            // On page 1 the first ad goes at index 6. On later pages it goes at 6 minus
            // reloadSubtitle. Example: with 23 items already loaded, 23 % 7 = 2, so the ad goes at
            // index 4, which is overall position 27. A page shorter than six gets no ads.
            if (list.size() >= 6 - (page == 1 ? 0 : reloadSubtitle())) {
                int adStartPos = 6 - (page == 1 ? 0 : reloadSubtitle());
                AdvertBean bean = new AdvertBean();
                list.add(adStartPos, new UserSpaceBean(1005, bean));
                // Counts the full groups of six videos after the first ad. Example: page 1 with 20
                // videos is 21 items after the first insert, and (21 - 6 - 1) / 6 = 2 more ads.
                int adCount = (list.size() - adStartPos - 1)/6;
                for (int i = 0; i < adCount; i++) {
                    bean = new AdvertBean();
                    // Simplifies to adStartPos + 7 * (i + 1), which skips the six videos and the
                    // ad already inserted. With adStartPos 6 the ads land at 13 and then 20.
                    list.add((i + 1) * 6 + 1 + adStartPos + i, new UserSpaceBean(1005, bean));
                }
            }
        }
        if (page == 1){
            adapter.replaceAll(list);

            if(list != null && list.size() > 0){
                adapter.showLoadMoreView();
            }
        }else
            adapter.addAll(list);


        if (list != null && list.size() > 0)
            this.page = page;

        // Closes the loading HUD shown when the request started.
        getSubtitleConfig();
        updateLoadState(list);
    }

    @Override
    public void showMessageWithCode(String msg, int code) {

    }

    @Override
    public void hideRefresh() {

        progressHud.showLoading();
    }

    @Override
    public void showMessage(String msg) {

        progressHud.dismiss();
        firstLoad = false;
        // Ends a failed page-1 load; a failed load-more is reported to the footer through
        // loadMoreError.
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        }
        adapter.addAll(null);
        loaderMoare.loadMoreError(0, null);


        // With no items the error panel and retry button take over the screen; otherwise the
        // loaded items stay and only the footer reports the error.
        if (adapter.getBasicItemCount() <= 0) {
            adapter.hideLoadMoreView();
            searchEmpty.setVisibility(View.INVISIBLE);
            searchError.setVisibility(View.VISIBLE);
            againBtn.setVisibility(View.VISIBLE);
        } else {
            adapter.showLoadMoreView();
            searchEmpty.setVisibility(View.INVISIBLE);
            searchError.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void getSubtitleConfig() {
        progressHud.dismiss();
    }

    @Override
    public void showVideo(SearchVideoBean bean) {
        // Empty or missing play URLs show a toast and open nothing.
        if (bean == null || bean.getPlayUrl() == null || bean.getPlayUrl().size() <= 0) {
            android.widget.Toast.makeText(this, getString(R.string.no_play_resource), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        Intent playIntent = new Intent(this, PlayerMainActivity.class);
        PlayBean playBean = new PlayBean(10113, bean);
        playIntent.putExtra("extar_video", playBean);
        startActivity(playIntent);
    }

    @Override
    public int reloadSubtitle() {
        // Gives how far the loaded items are into the current seven-slot cycle of six videos plus
        // one ad, which showFiles uses to place the next page's first ad.
        return adapter.getBasicItemCount() % 7;
    }



    private void updateLoadState(List<UserSpaceBean> list) {
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        } else if (loadingMore) {
            loadingMore = false;
        }

        // Tells the footer whether this page was empty and whether more may follow, which is true
        // only for a non-empty page.
        loaderMoare.loadMoreFinish((list == null || list.isEmpty()),
                list ==null ? false : list != null && list.size() > 0);
        if (adapter.getBasicItemCount() <= 0) {
            searchEmpty.setVisibility(View.VISIBLE);
            searchError.setVisibility(View.INVISIBLE);
        } else {
            searchEmpty.setVisibility(View.INVISIBLE);
            searchError.setVisibility(View.INVISIBLE);
        }

        if(list != null && !list.isEmpty() && (list != null && list.size() > 0))
            adapter.showLoadMoreView();
        else {
            adapter.hideLoadMoreView();

            // Warns that no more data exists only when the list already holds more than eight
            // items, so short lists stay quiet.
            if(adapter.getBasicItemCount() > 8)
                android.widget.Toast.makeText(this, getString(R.string.no_more_data_tip), android.widget.Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The HUD gets the key first, so a key it consumes while loading never reaches the
        // activity.
        Boolean ret = progressHud.onKeyDown(keyCode, event);
        if (ret){
            return ret;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        // Stops both kinds of banner refresh so none fires while paused; onResume schedules the
        // one that adType selects.
        handler.removeCallbacks(adRefreshTask);
        exoHandler.removeMessages(EXO_MSG);
        facebookHandler.removeMessages(FACEBOOK_MSG);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Two minutes between banner refreshes, counted across the pause. Example: a 30-second
        // pause gives a 90-second delay, while a pause of two minutes or more gives 0 and the
        // refresh runs at once.
        long delayMs = 2 * 60 * 1000;

        long deltaMs = System.currentTimeMillis() - pauseTime;
        if (adType == AppConstants.ShareTarget.FACEBOOK) {
            handler.removeCallbacks(adRefreshTask);
            handler.postDelayed(adRefreshTask, deltaMs < delayMs ? delayMs - deltaMs : 0);
        } else if (adType == AppConstants.ShareTarget.EXO) {
            exoHandler.removeMessages(EXO_MSG);
            exoHandler.sendEmptyMessageDelayed(EXO_MSG, deltaMs < delayMs ? delayMs - deltaMs : 0);
        }
    }

    private boolean isAdShown() {
        // Checks only the direct children of the window content frame, not views nested deeper.
        FrameLayout  frameLayout = (FrameLayout) getWindow().findViewById(android.R.id.content);
        int childCount = frameLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = frameLayout.getChildAt(i);
            if (item.getId() == R.id.anim_back_view) {
                return true;
            }
        }
        return false;
    }


}
