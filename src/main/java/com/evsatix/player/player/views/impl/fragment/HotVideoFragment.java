/*
 * Shows a scrollable list of hot videos with a carousel header, pull-to-refresh, load-more paging
 * and bottom banner ads. initView injects the presenter, builds the adapter over videoList and
 * sets up the refresh view and carousel header. initData then fills the list from the local JSON
 * cache before asking the presenter for page pageNumber. Presenter results arrive through
 * showHotVideos, showCarousel, showError and showErrorCode, which replace or append list data and
 * reset the refreshing and loadingMore flags and the load-more footer. onResume schedules a banner
 * refresh on handler or exoHandler, chosen by refreshSource, which showExoBanner switches from
 * FACEBOOK to EXO.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdsManager;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.umeng.analytics.MobclickAgent;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.Md5Utils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.advertisement.bean.inmobiapi.request.InMobiNativeApi;
import com.evsatix.player.advertisement.bean.inmobiapi.request.InMobiNativeBeanBuilder;
import com.evsatix.player.player.util.ad.AdConfig;
import com.evsatix.player.advertisement.manager.AdManager;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.advertisement.request.impl.AdRequestImpl;
import com.evsatix.player.advertisement.request.impl.AdRequesterImpl;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.bean.AdvertBean;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.bean.HotVideoBeanResult;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.common.ActivityHandler;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.view.VideoListView;
import com.evsatix.player.player.presenter.HotVideoPresenter;
import com.evsatix.player.player.share.SocialLinkOpener;
import com.evsatix.player.player.util.HotVideoCache;
import com.evsatix.player.player.views.HomeView;
import com.evsatix.player.player.views.adapter.CarouselAdapter;
import com.evsatix.player.player.views.adapter.HotVideoAdapter3;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.utils.json.JsonUtils;
import com.evsatix.player.widget.AdvancedWebView;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.WrapLinearLayoutManager;
import com.evsatix.player.widget.adbanner.BottmBanner;
import com.evsatix.player.widget.adbanner.ViewBanner;
import com.evsatix.player.widget.itemdecoration.HotUserListSpaceDecoration;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import zed.accountlib.com.login.AccountManager;

/**
 * Video recommendation list page
 */
public class HotVideoFragment extends BaseFragment<VideoListView> implements View.OnClickListener, HomeView,
        HotVideoAdapter3.VideoListener,
        HotVideoAdapter3.ActionListener {

    // 1001
    private static final int MSG_EXO_REFRESH = 1001;

    //5000
    private static final int REFRESH_INTERVAL_MS = 5 * 1000;

    //10014
    private static final int REQUEST_CODE = 10014;

    /**
     * Number of native ads that initView asks NativeAdsManager to load for the search-item
     * placement.
     */
    private final int adCount = 2;

    /**
     * Obtained in initView. loadCachedHotVideos reads the cached list from it, and the presenter
     * fetch calls receive it as a parameter. It is null before initView runs, which is why
     * loadCachedHotVideos checks it.
     */
    LocalCache cacheManager;

    /**
     * Filled by component.inject in initInjector, then copied into the base class presenter field
     * so later presenter calls reach this instance.
     */
    @Inject
    HotVideoPresenter presenterProvider;

    @BindView(R.id.erv_hot_video)
    EmptyRecyclerView hotVideoView;

    @BindView(R.id.error_hot_video_ll)
    LinearLayout emptyHotVideo;

    @BindView(R.id.error_hot_video_btn)
    Button errorHotVideoBtn;

    @BindView(R.id.fl_ad_content)
    FrameLayout flAdContent;

    @BindView(R.id.ad_webview)
    AdvancedWebView adWebView;

    @BindView(R.id.ab_hide)
    ImageView abHide;


    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;

    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;

    /**
     * Created in initView over videoList. Every list change goes through replaceAll or addAll so
     * the adapter and videoList stay in step.
     */
    private HotVideoAdapter3 adapter;

    /**
     * When true, finishLoading and showError call refreshComplete on refreshView before clearing
     * it.
     */
    protected boolean refreshing;

    /**
     * Cleared by finishLoading, but only when no refresh is in progress, and always cleared by
     * showError.
     */
    protected boolean loadingMore;

    protected boolean userVisible;

    /**
     * Registered in initView and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private BroadcastReceiver accountReceiver = new AccountChangeReceiver(this);

    /**
     * Root view kept from createView so hasAnimBackView can scan its direct children.
     */
    View rootView2;

    private MoProgressHUD progressHud;

    private MoPlayDetailHUD playDetailHud;

    RollPagerView rollPagerView;

    CarouselAdapter carouselAdapter;

    /**
     * Inflated once in setupHeaderView, but added to the adapter only when showCarousel receives
     * data.
     */
    private View headerView;

    private int startPage = 1;

    List<CarouselFigureBean> carouselBanners = new ArrayList<>();

    List<CarouselFigureBean> carouselCopy = new ArrayList<>();

    /**
     * carouselAdapter is created with this list, so clearing and refilling it in showCarousel
     * updates the pager in place.
     */
    List<CarouselFigureBean> carouselFigures = new ArrayList<>();

    /**
     * Size of the most recent non-empty carousel list. Null or empty carousel updates leave it
     * unchanged.
     */
    private int carouselSize = 0;

    private int lastCarouselIndex = 0;

    private int unusedCounter = 0;

    private boolean unusedFlag = false;

    /**
     * Set in onPause and subtracted in onResume. It is zero before the first pause, so the elapsed
     * time is huge and the first refresh is posted with no delay.
     */
    private long lastPauseTime;

    /**
     * Backing list for the adapter. showHotVideos and loadCachedHotVideos can replace it with
     * another list, and showHotVideos may set it to null, so readers null-check it.
     */
    private List<HotVideoBean> videoList = new ArrayList<>();

    /**
     * Next page to request. It starts at 1, goes up once per non-empty result and is reset to 1 by
     * the retry button.
     */
    int pageNumber = 1;

    /**
     * Decides which refresh onResume schedules. It starts as FACEBOOK and showExoBanner switches
     * it to EXO.
     */
    AppConstants.ShareTarget refreshSource = AppConstants.ShareTarget.FACEBOOK;

    /**
     * Destroyed in onDestroy when it is non-null.
     */
    AdView adView;

    NativeAdsManager nativeAdsManager;

    WindowManager windowManager = null;

    public List<String> stringList;

    /**
     * Keeps userVisible equal to the framework's visibility hint each time the hint changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static HotVideoFragment newInstance() {
        return new HotVideoFragment();
    }

    /**
     * Injects dependencies, then assigns the injected HotVideoPresenter to the base class
     * presenter field. initData and onClick use that field.
     */
    private void initInjector() {
        component.inject(this);
        presenter = presenterProvider;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the framework attaches the view itself. The root is stored for
        // hasAnimBackView.
        rootView2 = inflater.inflate(
                R.layout.fragment_hot_video,
                container,
                false);
        return rootView2;
    }


    @Override
    protected void initView() {
        // Injection runs before super.initView, so the presenter field is already assigned when
        // the base class setup runs.
        initInjector();
        super.initView();
        registerAccountReceiver();
        cacheManager = LocalCache.getInstance(getActivity());
        progressHud = new MoProgressHUD(getContext());
        playDetailHud = new MoPlayDetailHUD(getContext());

        // With no item animator, replaceAll and addAll apply at once without change animations.
        hotVideoView.setItemAnimator(null);
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(getContext());
        hotVideoView.setLayoutManager(linearLayoutManager);
        // The adapter receives the list that videoList refers to at this moment. Later
        // replacements are passed to it through replaceAll.
        adapter = new HotVideoAdapter3(getActivity(), videoList);
        adapter.setVideoListener((HotVideoAdapter3.VideoListener) this);
        adapter.setAdListener((HotVideoAdapter3.ActionListener) this);
        hotVideoView.setAdapter(adapter);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        int screenHeight = dm.heightPixels;
        // Vertical item spacing is 1/64 of the screen height. For example, 1920 px gives a spacing
        // of 30 px.
        int space = (int) (screenHeight * (1.0 / 64.0));
        hotVideoView.addItemDecoration(new HotUserListSpaceDecoration(space));
        setupRefreshView();

        setupHeaderView();

        nativeAdsManager = new NativeAdsManager(getContext(),
                getString(R.string.fb_native_search_item), adCount);
    }

    /**
     * Builds an InMobi native request for a 300x250 ad of type 1002. It carries the stored area
     * IP, the user agent, AdConfig values and device identifiers: um5 is the MD5 of ANDROID_ID,
     * and o1 is derived from ANDROID_ID by AdConfig. The request is sent with a matching
     * User-Agent header, and the response goes to HotVideoBannerAdCallback.
     */
    final void requestInMobiAd() {
        String ip = SharedPrefs.getString(AppHelper.getAppContext(), "config", "app_area_ip");
        InMobiNativeBeanBuilder beanBuilder = new InMobiNativeBeanBuilder();
        beanBuilder.id(getString(R.string.ad_banner_bottom)).
                bundle(getActivity().getPackageName()).
                gpid(AdConfig.getInstance().getGpid()).
                o1(AdConfig.getInstance().getO1(Settings.Secure.getString(AppHelper.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID))).
                iem(AdConfig.getInstance().getIem()).
                um5(Md5Utils.md5Text(Settings.Secure.getString(AppHelper.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID))).
                ip(ip).
                adType(1002).
                w(300).h(250).
                ua(AdConfig.getInstance().getUserAgent()).
                connectiontype(2);

        // The builder produces a bean, and that bean's build gives the API object that gets sent.
        InMobiNativeApi nativeApi = beanBuilder.build().build();

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", AdConfig.getInstance().getUserAgent());

        new AdRequestImpl().request(headers, nativeApi, new HotVideoBannerAdCallback(this));
    }

    private void setupRefreshView() {
        // Tunes the pull gesture: resistance, how far past the header height counts as a refresh,
        // close duration, minimum loading time, and keeping the header in place while refreshing.
        refreshView.setResistance(2.2f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        refreshView.setPullToRefresh(false);
        refreshView.setLoadingMinTime(2000);
        refreshView.setKeepHeaderWhenRefresh(true);
        loaderMoare.useDefaultHeader();
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPinContent(true);
        MaterialHeader header = new MaterialHeader(getContext());

        int[] colors = getResources().getIntArray(R.array.google_colors);

        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        header.setLayoutParams(new RefreshFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(15.0f), 0, DensityUtil.dip2px(10.0f));
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        // Refresh and load-more handlers receive this fragment; their results come back through
        // showHotVideos or showError.
        refreshView.setPtrHandler(new HotVideoRefreshHandler(this));
        loaderMoare.setLoadMoreHandler(new HotVideoLoadMoreHandler(this));
        // Starts a refresh as soon as setup ends. The load-more footer stays hidden until
        // finishLoading or loadCachedHotVideos finds enough items.
        refreshView.autoRefresh(false);
        adapter.hideLoadMoreView();
    }

    /**
     * Builds the carousel header. The pager auto-advances every 2000 ms with a 500 ms slide
     * animation, and its hint dots use two app colours.
     */
    private void setupHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_hot_video_item_head, hotVideoView, false);
        rollPagerView = (RollPagerView) headerView.findViewById(R.id.roll_view_pager);

        // Shares carouselFigures with the adapter rather than passing a copy.
        carouselAdapter = new CarouselAdapter(getContext(), carouselFigures);

        rollPagerView.setPlayDelay(2000);

        rollPagerView.setAnimationDurtion(500);

        rollPagerView.setAdapter(carouselAdapter);

        rollPagerView.setHintView(new ColorPointHintView(getContext(),
                getResources().getColor(R.color.app_color_1),
                getResources().getColor(R.color.hot_video_view_pager)));
    }

    /**
     * Schedules the banner refresh so it runs at least 120 s after the last pause. Pausing and
     * resuming 30 s later posts it with a 90000 ms delay; resuming after 3 minutes posts it with 0
     * ms. Pending callbacks or messages are removed first so repeated resumes do not queue
     * duplicates.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Analytics page-start event, paired with the page-end event of the same name in onPause.
        MobclickAgent.onPageStart("视频推荐列表页");

        final long currTime = System.currentTimeMillis();

        long delayMillis = currTime - lastPauseTime;

        // the banner refresh runs no earlier than two minutes after the last pause
        if (refreshSource == AppConstants.ShareTarget.FACEBOOK) {
            handler.removeCallbacks(facebookRefreshTask);

            long minDelayTime = 120 * 1000L;
            handler.postDelayed(facebookRefreshTask, delayMillis < minDelayTime ? minDelayTime - delayMillis : 0);

        } else if (refreshSource == AppConstants.ShareTarget.EXO) {
            exoHandler.removeMessages(MSG_EXO_REFRESH);

            long minDelayTime = 120 * 1000L;
            exoHandler.sendEmptyMessageDelayed(MSG_EXO_REFRESH, delayMillis < minDelayTime ? minDelayTime - delayMillis : 0);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("视频推荐列表页");

        // Records the pause time for the delay calculation in onResume, then cancels the pending
        // Facebook refresh task.
        lastPauseTime = System.currentTimeMillis();
        handler.removeCallbacks(facebookRefreshTask);
    }

    /**
     * Shows the cached list first so the screen is not empty, then asks the presenter for cached
     * resources and for page pageNumber. The activity is wrapped in a WeakReference so the request
     * does not strongly hold it.
     */
    @Override
    protected void initData() {
        super.initData();

        loadCachedHotVideos();
        presenter.showResource(cacheManager);

        ((VideoListView) presenter).showResourceFromActivity(new WeakReference<Activity>(getActivity()), cacheManager, pageNumber, false);

    }

    /**
     * A non-empty result advances pageNumber and is either appended (load more) or replaces the
     * whole list. An empty or null first-page result shows the error view, while an empty
     * load-more result leaves the list as it is. Both paths end in finishLoading. For example,
     * page 1 returning 10 items sets pageNumber to 2.
     */
    @Override
    public void showHotVideos(List<HotVideoBean> hotVideoBean, boolean isLoadMore) {
        if (hotVideoBean != null && !hotVideoBean.isEmpty()) {
            pageNumber++;
            emptyHotVideo.setVisibility(View.GONE);
            hotVideoView.setVisibility(View.VISIBLE);

            if (isLoadMore) {
                videoList.addAll(hotVideoBean);
                adapter.addAll(hotVideoBean);
            } else {
                // videoList now refers to the caller's list, so later load-more appends add to
                // that same list.
                videoList = hotVideoBean;
                adapter.replaceAll(videoList);
                // Scrolls back to the top only when the replaced list has items.
                if (adapter.getBasicItemCount() > 0) {
                    hotVideoView.scrollToPosition(0);
                }
            }

        } else {
            if (!isLoadMore) {
                // videoList can become null or empty here. The error button is re-enabled so the
                // user can retry.
                videoList = hotVideoBean;
                emptyHotVideo.setVisibility(View.VISIBLE);
                errorHotVideoBtn.setEnabled(true);
                hotVideoView.setVisibility(View.GONE);
            }
        }

        finishLoading(hotVideoBean);
    }

    /**
     * Loads the Facebook bottom banner through AdManager and hands the result to AdBannerCallback.
     */
    final void loadBannerAd() {
        AdManager.getInstance().loadBannerAd(
                getString(R.string.fb_banner_hotvideo_bottom),
                new AdBannerCallback(this));
    }

    /**
     * Runs only when the exo banner id string is non-empty and no anim_back_view child is present.
     * It switches refreshSource to EXO so onResume uses exoHandler, cancels the Facebook task and
     * hides the Facebook ad container. It then builds the banner URL with the same id in all three
     * format slots, shows the banner in the given view and requests ad data with siteId and
     * adPlatform headers.
     */
    void showExoBanner(View view) {
        String exoHotVideoBanner = getString(R.string.exo_hotvideo_banner);
        if (!TextUtils.isEmpty(exoHotVideoBanner) && !hasAnimBackView()) {
            refreshSource = AppConstants.ShareTarget.EXO;
            handler.removeCallbacks(facebookRefreshTask);
            flAdContent.setVisibility(View.GONE);

            String bannerUrl = getString(R.string.ault_ad_url,
                    exoHotVideoBanner,
                    exoHotVideoBanner,
                    exoHotVideoBanner);

            BottmBanner bottmBanner = new BottmBanner(new ViewBanner(view), bannerUrl);
            bottmBanner.show(new BannerVisibilityListener(this));

            AdRequester adRequester = new AdRequesterImpl();
            Map<String, String> headers = new HashMap<>();
            headers.put("siteId", getString(R.string.exo_hotvideo_banner));
            headers.put("adPlatform", "exo");
            adRequester.requestAd(headers, new HotVideoDataCallback(this));
        }
    }

    /**
     * progressHud is created in initView, so both HUD calls guard against null in case they run
     * earlier.
     */
    @Override
    public void onLinkCreated() {
        if (progressHud != null) {
            progressHud.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    /**
     * Shows the empty state only when nothing has been loaded. It then ends any refresh, marks
     * load-more as failed and shows the footer only if the adapter holds items, so the user can
     * retry loading.
     */
    @Override
    public void showError(String errorMsg) {
        if (videoList == null || videoList.isEmpty()) {
            emptyHotVideo.setVisibility(View.VISIBLE);
            errorHotVideoBtn.setEnabled(true);
            hotVideoView.setVisibility(View.GONE);
        }
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        }
        loadingMore = false;
        loaderMoare.loadMoreError(0, null);
        if (adapter.getBasicItemCount() <= 0) {
            adapter.hideLoadMoreView();
        } else {
            adapter.showLoadMoreView();
        }
    }

    /**
     * Sets the follow state on every item whose userId matches, then rebuilds the adapter only if
     * at least one item changed. An empty or null userId matches nothing.
     */
    @Override
    public void showErrorCode(String userId, int isFollowed) {
        if (videoList != null) {
            boolean isChanged = false;
            for (int i = 0; i < videoList.size(); i++) {
                HotVideoBean temp = videoList.get(i);
                if (StringUtils.isNotEmpty(userId) && userId.equals(temp.getUserId())) {
                    temp.setIsFollowed(isFollowed);
                    isChanged = true;
                }
            }
            if (isChanged) {
                adapter.replaceAll(videoList);
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The hide-ad icon and the load-more retry each use their own listener object; only the
        // error button is routed to onClick.
        abHide.setOnClickListener(new HideAdClickListener(this));
        errorHotVideoBtn.setOnClickListener(this);
        loaderMoare.setOnErrorloadRetryListener(new HotVideoRetryListener(this));
    }

    /**
     * The retry button works only while a network is connected. It restarts from page 1 and is
     * disabled until a result or error enables it again. With no network the tap does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_hot_video_btn:
                if (NetworkUtils.isAnyNetworkConnected(getContext())) {
                    pageNumber = 1;
                    errorHotVideoBtn.setEnabled(false);
                    ((VideoListView) presenter).showResourceFromActivity(new WeakReference<Activity>(getActivity()), cacheManager, pageNumber, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears whichever of refreshing or loadingMore is active, with refreshing taking precedence,
     * then decides the footer. With 4 or fewer items the footer is always hidden. An empty result
     * over a longer list hides it and shows the no-more-data toast; for example, 10 items and an
     * empty page give that toast. Otherwise the footer is shown.
     */
    private void finishLoading(List<HotVideoBean> bean) {
        boolean isEmpty = bean == null || bean.isEmpty();
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        } else if (loadingMore) {
            loadingMore = false;
        }
        // The first argument reports an empty result, and the second is true only when at least
        // one item arrived.
        loaderMoare.loadMoreFinish(isEmpty, bean != null && bean.size() > 0);

        int size = adapter.getBasicItemCount();

        if (size <= 4) {
            adapter.hideLoadMoreView();
        } else if (bean == null || bean.isEmpty() || (bean != null && bean.size() <= 0)) {
            adapter.hideLoadMoreView();
            if (size >= 4) {
                Toast.makeText(getContext(), getString(R.string.no_more_data_tip), Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter.showLoadMoreView();
        }
    }

    /**
     * Restores the last list from the cache, inserts ad placeholders, shows the list and mirrors
     * it into HotVideoCache. A missing key, empty JSON or a failed parse leaves the screen
     * unchanged.
     */
    private void loadCachedHotVideos() {
        if (cacheManager != null) {
            String key = HotVideoBean.HOTVIDEO;
            String hotVideosJson = cacheManager.getAsString(key);
            if (StringUtils.isNotEmpty(hotVideosJson)) {
                HotVideoBeanResult result = JsonUtils.fromJson(hotVideosJson, HotVideoBeanResult.class);
                if (result != null && result.getResources() != null) {
                    videoList = result.getResources();
                    // insert an ad placeholder after every six videos
                    if (videoList.size() >= 6) {
                        // One placeholder for every full six videos. The "+ i" allows for
                        // placeholders already inserted. With 13 videos, i=0 inserts at 6 (size
                        // 14) and i=1 inserts at 13, so ads land at 6 and 13. With 12 videos the
                        // second placeholder is appended at index 13.
                        int size = videoList.size() / 6;
                        for (int i = 0; i < size; i++) {
                            int targetIndex = (i + 1) * 6 + i;
                            AdvertBean advertBean = new AdvertBean(false);
                            HotVideoBean adBean = new HotVideoBean(4, advertBean);
                            if (targetIndex >= videoList.size()) {
                                videoList.add(adBean);
                            } else {
                                videoList.add(targetIndex, adBean);
                            }
                        }
                    }
                    emptyHotVideo.setVisibility(View.GONE);
                    hotVideoView.setVisibility(View.VISIBLE);
                    adapter.replaceAll(videoList);

                    // HotVideoCache is replaced with the list including its ad placeholders, not
                    // just the raw cached videos.
                    HotVideoCache.clearHotVideos();
                    HotVideoCache.addNewVideos(videoList);

                    // Uses the same more-than-4-items threshold as finishLoading for showing the
                    // footer.
                    if (videoList != null && !videoList.isEmpty() && videoList.size() > 4) {
                        adapter.showLoadMoreView();
                    }
                }
            }
        }
    }

    /**
     * Needs a network connection. Logged-out users are sent to the login screen. Logged-in users
     * with a non-empty userId get presenter.showPath called with the USER_FOLLOWED flag as an int.
     */
    @Override
    public void onVideoSelected(HotVideoBean hotVideoBean) {
        if (NetworkUtils.isAnyNetworkConnected(getContext())) {
            if (!AccountManager.getInstance().isLoggedIn()) {
                Intent intent = new Intent(getContext(), LoginMainActivity.class);
                startActivity(intent);
            } else {
                if (StringUtils.isNotEmpty(hotVideoBean.getUserId())) {
                    int followFlag = Integer.valueOf(SearchVideoBean.USER_FOLLOWED).intValue();
                    presenter.showPath(hotVideoBean.getUserId(), followFlag);
                }
            }
        }
    }

    /**
     * Needs a network connection. Web-activity items open their pmtUrl through SocialLinkOpener;
     * every other item opens the details screen by videoId.
     */
    @Override
    public void onItemAction(HotVideoBean item) {
        if (NetworkUtils.isAnyNetworkConnected(getContext())) {
            if (item.getDataType() == HotVideoBean.DATATYPE_ACVITITY_WEB) {
                SocialLinkOpener.openLink(getContext(), item.getPmtUrl());
            } else {
                HotVideoDetailsActivity.launch(getContext(), item.getVideoId());
            }
        }

    }


    /**
     * Starts the player only when at least one play URL exists; otherwise it shows a toast. The
     * PlayBean is put under the "extar_video" extra, which must match the key the player activity
     * reads.
     */
    public void playVideo(SearchVideoBean searchVideo) {
        if (searchVideo != null && searchVideo.getPlayUrl() != null && searchVideo.getPlayUrl().size() > 0) {

            PlayBean vedioBean = new PlayBean(
                    10113,
                    searchVideo);

            Intent intent = new Intent(getContext(), PlayerMainActivity.class);
            intent.putExtra("extar_video", vedioBean);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.no_play_resource), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The receiver is unregistered before super.onDestroy while getContext is still available. The
     * ad view is released afterwards.
     */
    @Override
    public void onDestroy() {
        unregisterAccountReceiver();
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    public void registerAccountReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with the "account_action" action reach AccountChangeReceiver.
        intentFilter.addAction("account_action");
        getContext().registerReceiver(accountReceiver, intentFilter);
    }

    public void unregisterAccountReceiver() {
        getContext().unregisterReceiver(accountReceiver);
    }

    /**
     * Lets a visible HUD take the back press first: the progress HUD, then the play-detail HUD,
     * each only if it allows back. If neither consumes it, the base class decides.
     */
    @Override
    public boolean isConsumed() {
        Boolean back = false;
        if (progressHud.isShowing() && progressHud.getCanBack()) {
            back = progressHud.onPressBack();
            if (back) {
                return back;
            }
        }

        if (playDetailHud.isShowing() && playDetailHud.getCanBack()) {
            back = playDetailHud.onPressBack();
            if (back) {
                return back;
            }
        }
        return super.isConsumed();
    }

    /**
     * Null or empty lists are ignored, so the carousel keeps its previous content. Otherwise the
     * lists are refilled, the adapter is notified and the header is added once.
     */
    @Override
    public void showCarousel(List<CarouselFigureBean> carouselList) {
        if (carouselList != null && carouselList.size() > 0) {
            carouselSize = carouselList.size();
            carouselBanners.clear();
            carouselFigures.clear();
            carouselCopy.clear();
            carouselBanners.addAll(carouselList);
            carouselFigures.addAll(carouselList);
            carouselAdapter.setFigures(carouselFigures);
            carouselAdapter.notifyDataSetChanged();

            addHeaderIfNeeded();
        }
    }

    @Override
    public void loadAds() {
        loadFacebookAds();
    }

    /**
     * The listener is set before loadAds so the load results are delivered to
     * HotVideoNativeAdsListener.
     */
    private void loadFacebookAds() {
        nativeAdsManager.setListener(new HotVideoNativeAdsListener(this));
        nativeAdsManager.loadAds();
    }

    /**
     * The header-size check stops repeated carousel updates from adding the header again, and the
     * first-item spacing is enabled only alongside it.
     */
    final void addHeaderIfNeeded() {
        if (adapter.getHeaderSize() <= 0) {
            adapter.addHeaderView(headerView);
            adapter.setFirstSpaceEnabled(true);
        }
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment. onResume posts
     * facebookRefreshTask to it, and onPause and showExoBanner remove it.
     */
    Handler handler = new Handler();

    /**
     * Checks only the direct children of the root view for anim_back_view; nested views are not
     * searched.
     */
    private boolean hasAnimBackView() {
        int count = ((ViewGroup) rootView2).getChildCount();
        for (int i = 0; i < count; i++) {
            if (((ViewGroup) rootView2).getChildAt(i).getId() == R.id.anim_back_view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built with this fragment and the value getActivity returns when the field initializers run
     * at construction.
     */
    ActivityHandler adHandler = new ReloadHandler(this, getActivity());

    ActivityHandler bannerHandler = new AdHideHandler(this, getActivity());

    /**
     * Banner refresh task posted from onResume while refreshSource is FACEBOOK.
     */
    Runnable facebookRefreshTask = new HotVideoRefreshTask(this);

    /**
     * Receives the delayed MSG_EXO_REFRESH message that onResume sends while refreshSource is EXO.
     */
    ActivityHandler exoHandler = new HotVideoFragmentHandler(this, getActivity());
}
