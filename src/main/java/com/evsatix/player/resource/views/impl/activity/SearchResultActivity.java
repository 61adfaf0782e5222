/*
 * Drives a search screen. It reads a keyword from its start intent, shows history and hot words in
 * a word panel, sends searches to the injected presenter and shows results in a two-column grid
 * with ad placeholders mixed in. The presenter answers through the SearchView methods, such as
 * showHistory, showVideoResults, showKeyword and hideResults. updateLoadState turns each result
 * page into refresh and load-more footer state. The word panel fades in and out through the show
 * and hide animators, and the return button and the back key share the same close logic. Banner
 * ads refresh on a two-minute cycle that onPause stops and onResume restarts, using lastPauseTime
 * to shorten the wait.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.facebook.ads.AdView;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.advertisement.manager.AdManager;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.advertisement.request.impl.AdRequesterImpl;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.AdvertBean;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoWrapBean;
import com.evsatix.player.common.ActivityHandler;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.player.views.adapter.SearchHistoryAdapter;
import com.evsatix.player.player.views.adapter.SearchResultAdapter;
import com.evsatix.player.resource.contract.SearchContract;
import com.evsatix.player.resource.presenter.SearchPresenter2;
import com.evsatix.player.resource.views.SearchView;
import com.evsatix.player.widget.adbanner.ActivityBanner;
import com.evsatix.player.widget.adbanner.BottmBanner;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;
import com.evsatix.player.widget.refreshview.CSRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 搜索
 */
public class SearchResultActivity extends BaseActivity<SearchContract> implements SearchView {
    /**
     * Extras written by start and startNewTask and read back in initData; both sides must use
     * these same keys.
     */
    public static final String EXTRA_AUTO_FIELD_ID = "auto_filed_id";
    public static final String EXTRA_AUTO_FIELD_NAME = "auto_filed_name";
    public static final String EXTRA_DATA_KEY = "extra_data_key";
    private static final int MSG_SEARCH_DELAY = 1001;
    private static final int SEARCH_DELAY_MS = 5000;
    /**
     * Message id that is removed from timeoutHandler when the ad close button is tapped and again
     * in onPause.
     */
    private static final int SEARCH_TIMEOUT_MSG = 10014;
    private final long ANIM_DURATION = 400;
    private String autoFieldId;
    private String autoFieldName;
    @BindView(R.id.ab_hide)
    ImageView abHide;
    @BindView(R.id.fl_ad_content)
    FrameLayout flAdContent;
    AdView adView;
    /**
     * Chooses which refresh path onResume schedules; showBanner sets it back to this value.
     */
    AppConstants.ShareTarget adSource = AppConstants.ShareTarget.FACEBOOK;
    /**
     * Posted on handler to call showBanner. It is removed before each new post, so at most one
     * copy is pending.
     */
    Runnable adRefreshTask;
    @Inject
    SearchPresenter2 presenter24;
    ValueAnimator hideAnimator;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    /**
     * Becomes true when the show animator starts and false when the hide animator ends or the
     * delayed reset in initBus runs. closed and onKeyDown fade the panel out only while it is
     * true.
     */
    Boolean isSearchWordVisible = false;
    @BindView(R.id.iv_search_word_delete)
    ImageView searchWordDeleteIv;
    @BindView(R.id.search_word_rv)
    RecyclerView searchWordRv;
    @BindView(R.id.error_hot_video_btn)
    Button errorNetBtn;
    @BindView(R.id.error_hot_video_ll)
    LinearLayout errorNetLl;
    /**
     * Receives message 1001, the value of MSG_SEARCH_DELAY, when adSource is the EXO target.
     */
    ActivityHandler exoHandler = new com.evsatix.player.resource.views.impl.activity.ActivityHandler(this, this);
    SearchResultAdapter resultAdapter;
    @BindView(R.id.search_empty)
    View searchEmpty;
    @BindView(R.id.et_search)
    EditText searchEdt;
    /**
     * True when the screen opened without a keyword; closing while the word panel has visibility 0
     * then finishes at once. initBus clears it on the first search.
     */
    private Boolean isEmptyKeyword = Boolean.valueOf(false);
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;
    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.er_search_result)
    RecyclerView searchResult;
    @BindView(R.id.search_word_ll)
    LinearLayout searchWordLl;
    /**
     * Page to request next. It is reset to 1 for each new search and raised only when a page
     * returns videos.
     */
    int currentPage = 1;
    Handler handler = new Handler();
    /**
     * Set in onPause and subtracted from the current time in onResume. It starts at 0, so the
     * first onResume sees a very large gap and schedules the refresh with no delay.
     */
    private long lastPauseTime;
    /**
     * Keyword the screen opened with. initBus compares the new keyword with it to choose the
     * search's last argument.
     */
    String lastKeyword;
    private MoProgressHUD progressHud;
    String keyword;
    SearchHistoryAdapter historyAdapter;
    /**
     * Both flags are cleared by updateLoadState after every page; only isRefreshing also completes
     * the refresh view.
     */
    protected boolean isRefreshing;
    protected boolean isLoadingMore;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener privateLayoutListener;
    ValueAnimator showAnimator;
    ActivityHandler timeoutHandler = new SearchResultMessageHandler(this, this);

    public SearchResultActivity() {
        this.adRefreshTask = new Runnable() {
            public void run() {
                SearchResultActivity.this.showBanner();
            }
        };
    }

    @OnClick(R.id.iv_return)
    public void closed() {
        // Shares its close logic with the back key in onKeyDown, and hides the keyboard first.
        // When the panel has visibility 0, an empty opening keyword finishes the screen and a
        // visible panel fades out instead. If the panel flag is false, nothing happens. Any other
        // panel visibility finishes the screen.
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.searchEdt.getWindowToken(), 0);
        }
        if (this.searchWordLl.getVisibility() == 0) {
            if (this.isEmptyKeyword.booleanValue()) {
                finish();
            } else if (this.isSearchWordVisible.booleanValue()) {
                // A running show animation is cancelled first, so it cannot keep raising alpha
                // while the hide animation lowers it.
                if (this.showAnimator != null && this.showAnimator.isRunning()) {
                    this.showAnimator.cancel();
                }
                // A new hide animator is built each time because it starts from the panel's
                // current alpha.
                createHideAnimator();
                this.hideAnimator.start();
            }
        } else {
            finish();
        }
    }

    /**
     * Stores keyword, id and name under the EXTRA_ keys for initData to read.
     */
    public static void start(Context context, String keyword, String needToPlayId, String needToPlayTitle, String auuoFieldName) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_DATA_KEY, keyword);
        intent.putExtra(EXTRA_AUTO_FIELD_ID, needToPlayId);
        intent.putExtra(EXTRA_AUTO_FIELD_NAME, auuoFieldName);
        context.startActivity(intent);
    }

    /**
     * Differs from start only in the flags set on the intent before launching.
     */
    public static void startNewTask(Context context, String keyword, String needToPlayId, String needToPlayTitle, String auuoFieldName) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.setFlags(268435456);
        intent.putExtra(EXTRA_DATA_KEY, keyword);
        intent.putExtra(EXTRA_AUTO_FIELD_ID, needToPlayId);
        intent.putExtra(EXTRA_AUTO_FIELD_NAME, auuoFieldName);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        // Injection must run before the assignment, because presenter24 is filled by the injector.
        this.activityComponent.inject(this);
        this.presenter = this.presenter24;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_search_result);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        setDisplayHomeAsUp(true);
        this.keyword = getIntent().getStringExtra(EXTRA_DATA_KEY);
        this.autoFieldId = getIntent().getStringExtra(EXTRA_AUTO_FIELD_ID);
        this.autoFieldName = getIntent().getStringExtra(EXTRA_AUTO_FIELD_NAME);
        // A missing keyword is replaced so later equals and isEmpty calls never see null. An empty
        // keyword also sets isEmptyKeyword.
        if (this.keyword == null) {
            this.keyword = "";
        }
        this.lastKeyword = this.keyword;
        if (StringUtils.isEmpty((Object) this.keyword)) {
            this.isEmptyKeyword = Boolean.valueOf(true);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.progressHud = new MoProgressHUD(this);
        setupHistoryList();
        // setupResultList must run before setupRefresh, which calls resultAdapter.hideLoadMoreView
        // and would otherwise find the adapter still null.
        setupResultList();
        setupRefresh();
    }

    private void setupRefresh() {
        // Pull resistance is 2.2, a refresh triggers at 1.2 times the header height, the header
        // closes in 200 ms and a refresh stays on screen for at least 2000 ms.
        this.refreshView.setResistance(2.2f);
        this.refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        this.refreshView.setDurationToClose(200);
        this.refreshView.setPullToRefresh(false);
        this.refreshView.setLoadingMinTime(2000);
        this.refreshView.setKeepHeaderWhenRefresh(true);
        this.loaderMoare.useDefaultHeader();
        this.refreshView.setPinContent(true);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        RefreshFrameLayout.LayoutParams lp = new RefreshFrameLayout.LayoutParams(-1, -2);
        header.setLayoutParams(lp);
        header.setPadding(0, DensityUtil.dp2px(15.0f), 0, DensityUtil.dp2px(10.0f));
        this.refreshView.setHeaderView(header);
        this.refreshView.addPtrUIHandler(header);
        // Pull-to-refresh, load-more and retry are each handled by a separate object that receives
        // this activity.
        this.refreshView.setPtrHandler(new SearchResultRefreshHandler(this));
        this.loaderMoare.setLoadMoreHandler(new SearchResultLoadMoreHandler(this));
        this.loaderMoare.setOnErrorloadRetryListener(new SearchResultRetryListener(this));
        // Starts a refresh, then hides the load-more footer so the still-empty list shows none.
        this.refreshView.autoRefresh(false);
        this.resultAdapter.hideLoadMoreView();
    }

    private void setupResultList() {
        this.searchResult.setItemAnimator(null);
        this.resultAdapter = new SearchResultAdapter(this, null);
        this.searchResult.setAdapter(this.resultAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The span lookup gets the adapter, so each item's span size can depend on what the
        // adapter holds at that position.
        gridLayoutManager.setSpanSizeLookup(new SearchResultSpanSizeLookup(this, 2, this.resultAdapter));
        this.searchResult.setLayoutManager(gridLayoutManager);
    }

    final void showBanner() {
        // Does nothing when the banner id string is empty or when an anim_back_view is a direct
        // child of the content frame.
        if (TextUtils.isEmpty(getString(R.string.exo_serach_banner)) || isAnimBackViewShown()) {
            return;
        }
        // A pending refresh is removed so an earlier post does not fire again after this banner
        // appears.
        this.handler.removeCallbacks(this.adRefreshTask);
        this.adSource = AppConstants.ShareTarget.FACEBOOK;
        // The same banner id fills all three placeholders of the ad URL format.
        String url2 = getString(R.string.ault_ad_url, new Object[]{getString(R.string.exo_serach_banner), getString(R.string.exo_serach_banner), getString(R.string.exo_serach_banner)});
        BottmBanner bottmBanner = new BottmBanner(new ActivityBanner(this), url2);
        bottmBanner.show(new SearchResultBannerListener(this));
        AdRequester au = new AdRequesterImpl();
        Map<String, String> map = new HashMap<>();
        map.put("siteId", getString(R.string.exo_serach_banner));
        map.put("adPlatform", "exo");
        // Alongside the shown banner, a separate ad request sends the banner id as siteId, and its
        // callback gets this activity.
        au.requestAd(map, new SearchResultRefreshCallback(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // History and hot words load whether or not a keyword was passed in.
        this.presenter.loadHistory();
        this.presenter.loadHotWords(Boolean.valueOf(true));
        if (StringUtils.isNotEmpty((Object) this.keyword)) {
            this.flBg.setBackgroundColor(Color.parseColor("#EDF1F2"));
            this.searchEdt.setText(this.keyword);
            this.searchEdt.setSelection(this.searchEdt.getText().length());
            this.progressHud.showLoading();
            this.currentPage = 1;
            // An opening keyword is searched at once for page 1. The last argument is 1, the same
            // value initBus passes when the keyword equals lastKeyword.
            this.presenter.search(this.keyword, this.currentPage, Boolean.valueOf(false), 1);
            return;
        }
        // Without a keyword, no search runs; a global layout listener is attached to the decor
        // view instead.
        this.layoutListener = new SearchResultLayoutListener(this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    final void loadBottomAd() {
        // Called 300 ms after each search that initBus starts.
        AdManager.getInstance().loadBannerAd(getString(R.string.fb_banner_search_bottom), new SearchBannerAdCallback(this));
    }

    private void setupHistoryList() {
        this.historyAdapter = new SearchHistoryAdapter(this);
        this.searchWordRv.setAdapter(this.historyAdapter);
        this.searchWordRv.setLayoutManager(new LinearLayoutManager(this));
        this.historyAdapter.setListener(new SearchHistoryListener(this));
    }

    private void setupLayoutListener() {
        // This listener watches refreshView's layout and is separate from the decor view listener
        // attached in initListeners.
        this.privateLayoutListener = new KeyboardLayoutListener(this);
        this.refreshView.getViewTreeObserver().addOnGlobalLayoutListener(this.privateLayoutListener);
    }

    final void createHideAnimator() {
        // The duration is 0, so alpha jumps straight to 0 and the end callback follows almost at
        // once.
        this.hideAnimator = ValueAnimator.ofFloat(new float[]{this.searchWordLl.getAlpha(), 0.0f}).setDuration(0);
        this.hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                SearchResultActivity.this.searchWordLl.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
            }
        });
        this.hideAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            // On end, the panel's visibility is set, the flag is cleared and the banner is shown
            // again. Cancel does nothing, so a cancelled hide leaves the panel and flag unchanged.
            public void onAnimationEnd(Animator animation) {
                SearchResultActivity.this.searchWordLl.setVisibility(8);
                SearchResultActivity.this.isSearchWordVisible = Boolean.valueOf(false);
                SearchResultActivity.this.showBanner();
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * For example, from alpha 0.5 the duration is (1 - 0.5) / 0.0025 = 200 ms, and from alpha 0 it
     * is 400 ms.
     */
    final void createShowAnimator() {
        // fade in at 0.0025 alpha per millisecond from the current alpha
        this.showAnimator = ValueAnimator.ofFloat(new float[]{this.searchWordLl.getAlpha(), 1.0f}).setDuration((long) ((1.0f - this.searchWordLl.getAlpha()) * 1.0f / 0.0025f));
        this.showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                SearchResultActivity.this.searchWordLl.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
            }
        });
        this.showAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                // Visibility and flag are set at start rather than end, so a fade cancelled midway
                // still counts as visible and the next close fades it out.
                SearchResultActivity.this.searchWordLl.setVisibility(0);
                SearchResultActivity.this.isSearchWordVisible = Boolean.valueOf(true);
            }

            public void onAnimationEnd(Animator animation) {
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        this.abHide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing the ad content also drops any pending timeout message.
                SearchResultActivity.this.flAdContent.setVisibility(8);
                SearchResultActivity.this.timeoutHandler.removeMessages(SearchResultActivity.SEARCH_TIMEOUT_MSG);
            }
        });
        this.errorNetBtn.setOnClickListener(new SearchResultRetryClickListener(this));
        setupLayoutListener();
        this.searchWordDeleteIv.setOnClickListener(new SearchResultClearClickListener(this));
        this.searchEdt.setOnEditorActionListener(new SearchResultEditorActionListener(this));
        this.searchEdt.addTextChangedListener(new SearchTextWatcher(this));
        // resultAdapter must already exist, as created in setupResultList.
        this.resultAdapter.setItemClickListener(new SearchResultItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("视频搜索结果页");
        // Keeps about two minutes between ad refreshes across a pause. Paused 30000 ms ago, the
        // refresh is posted after 90000 ms; paused for 120000 ms or more, it runs at once.
        long timeSpace = System.currentTimeMillis() - this.lastPauseTime;
        if (this.adSource == AppConstants.ShareTarget.FACEBOOK) {
            this.handler.removeCallbacks(this.adRefreshTask);
            this.handler.postDelayed(this.adRefreshTask, timeSpace < 120000 ? 120000 - timeSpace : 0);
        } else if (this.adSource == AppConstants.ShareTarget.EXO) {
            this.exoHandler.removeMessages(1001);
            this.exoHandler.sendEmptyMessageDelayed(1001, timeSpace < 120000 ? 120000 - timeSpace : 0);
        }
    }

    @Override
    public void showHistory(List<SearchHistroyBean> list) {
        this.historyAdapter.updateHistory(list);
    }

    @Override
    public void showSuggestions(List<String> list) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showNoResults() {
    }

    @Override
    public void showVideoResults(List<SearchVideoBean> list, Boolean isNext) {
        this.progressHud.dismiss();
        List<SearchVideoWrapBean> allVideoBeen = new ArrayList();
        // count carries the ad spacing over from earlier pages; a first page starts from 0.
        int count = isNext.booleanValue() ? this.resultAdapter.getAdInsertPosition() : 0;
        if (list != null && list.size() > 0) {
            // an ad placeholder follows every six videos
            for (int i = 0; i < list.size(); i++) {
                count++;
                allVideoBeen.add(new SearchVideoWrapBean((SearchVideoBean) list.get(i)));
                // On a first page, an ad is added whenever the built list's size is a multiple of
                // 7 right after a video, so with 14 videos ads follow the 7th and 13th. On later
                // pages, count starts at the adapter's getAdInsertPosition and an ad follows each
                // time it reaches 6; starting at 4, the first ad follows the 2nd video.
                if (!isNext.booleanValue()) {
                    if (allVideoBeen.size() % 7 == 0) {
                        allVideoBeen.add(new SearchVideoWrapBean(new AdvertBean()));
                    }
                } else if (count == 6) {
                    allVideoBeen.add(new SearchVideoWrapBean(new AdvertBean()));
                    count = 0;
                }
            }
        }
        // Later pages are appended, and a first page replaces whatever was shown.
        if (isNext.booleanValue()) {
            this.resultAdapter.appendData(allVideoBeen, this.keyword);
        } else {
            this.resultAdapter.replaceData(allVideoBeen, this.keyword);
        }
        // An empty page leaves currentPage unchanged, so the next load-more asks for the same page
        // again.
        if (list != null && list.size() > 0) {
            this.currentPage++;
        }
        // searchEmpty follows the adapter's total count, so an empty later page does not show it
        // while earlier items remain.
        if (this.resultAdapter.getBasicItemCount() == 0) {
            this.searchEmpty.setVisibility(0);
        } else {
            this.searchEmpty.setVisibility(8);
        }
        updateLoadState(list);
    }

    @Override
    public void showHotSearches(List<SearchHotBean> list) {
        this.historyAdapter.updateHotList(list);
    }

    @Override
    public void getVideo() {
    }

    @Override
    public List<SearchHistroyBean> getSubtitleConfig() {
        return this.historyAdapter.getAllHistory();
    }

    @Override
    public void reloadSubtitle() {
        this.historyAdapter.updateHistory(new ArrayList());
    }

    @Override
    public void showKeyword(String keyword) {
        this.progressHud.dismiss();
        // Reports a load-more error with code 0 and no message, then keeps the footer only if
        // items are already listed.
        this.loaderMoare.loadMoreError(0, null);
        if (this.resultAdapter.getBasicItemCount() <= 0) {
            this.resultAdapter.hideLoadMoreView();
        } else {
            this.resultAdapter.showLoadMoreView();
        }
    }

    @Override
    public void hideResults() {
        // The network error layout replaces searchEmpty only when nothing is listed. With items
        // shown, only the error layout's visibility changes.
        if (this.resultAdapter.getBasicItemCount() == 0) {
            this.searchEmpty.setVisibility(8);
            this.errorNetLl.setVisibility(0);
        } else {
            this.errorNetLl.setVisibility(8);
        }
        if (this.resultAdapter.getBasicItemCount() <= 0) {
            this.resultAdapter.hideLoadMoreView();
        } else {
            this.resultAdapter.showLoadMoreView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    public void initBus() {
        boolean z = false;
        // Clearing isEmptyKeyword means that closing while the panel is shown fades it out instead
        // of finishing.
        this.isEmptyKeyword = Boolean.valueOf(false);
        this.errorNetLl.setVisibility(8);
        if (this.searchEdt != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.searchEdt.getWindowToken(), 0);
            }
        }
        // Resetting the panel and loading the bottom ad are delayed by 300 ms on a new Handler
        // rather than done at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SearchResultActivity.this.isSearchWordVisible = Boolean.valueOf(false);
                SearchResultActivity.this.searchWordLl.setVisibility(8);
                SearchResultActivity.this.loadBottomAd();
            }
        }, 300);
        // The trimmed text is stored in history before the search starts.
        this.presenter.addHistoryIfAbsent(new SearchHistroyBean(this.searchEdt.getText().toString().trim()));
        this.progressHud.showLoading();
        this.currentPage = 1;
        this.keyword = this.searchEdt.getText().toString().trim();
        SearchContract searchContract = this.presenter;
        String str = this.keyword;
        int i = this.currentPage;
        // lastKeyword is not updated here, so the comparison is always with the opening keyword.
        // Opened with "a", a search for "b" passes 0 and a later search for "a" passes 1.
        if (!this.keyword.equals(this.lastKeyword)) {
            z = true;
        }
        searchContract.search(str, i, Boolean.valueOf(false), z ? 0 : 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The time is recorded for onResume's delay. Every pending ad refresh and timeout message
        // is removed so none fire while paused.
        this.lastPauseTime = System.currentTimeMillis();
        this.handler.removeCallbacks(this.adRefreshTask);
        this.exoHandler.removeMessages(1001);
        this.timeoutHandler.removeMessages(SEARCH_TIMEOUT_MSG);
        com.umeng.analytics.MobclickAgent.onPageEnd("视频搜索结果页");
        if (this.searchEdt != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.searchEdt.getWindowToken(), 0);
            }
        }
    }

    private void updateLoadState(List<SearchVideoBean> list) {
        boolean z = true;
        // Only a pull refresh completes refreshView; both flags are cleared after either kind of
        // load.
        if (this.isRefreshing) {
            this.isRefreshing = false;
            this.isLoadingMore = false;
            this.refreshView.refreshComplete();
        } else if (this.isLoadingMore) {
            this.isRefreshing = false;
            this.isLoadingMore = false;
        }
        LoadMoreRecyclerViewContainer loadMoreRecyclerViewContainer = this.loaderMoare;
        // loadMoreFinish gets whether the page was empty and whether more may follow, which needs
        // more than 6 items: 7 gives true and 6 gives false.
        boolean z2 = list == null || list.isEmpty();
        if (list == null || list.size() <= 6) {
            z = false;
        }
        loadMoreRecyclerViewContainer.loadMoreFinish(z2, z);
        int adapterCount = this.resultAdapter.getBasicItemCount();
        if (adapterCount <= 0) {
            this.resultAdapter.hideLoadMoreView();
        } else if (list == null || list.isEmpty() || (list != null && list.size() <= 6)) {
            this.resultAdapter.hideLoadMoreView();
            if (adapterCount >= 8) {
                Toast.makeText(this, getString(R.string.no_more_data_tip), 0).show();
            }
        } else {
            this.resultAdapter.showLoadMoreView();
        }
    }

    protected void updateHeaderState(CSRefreshView frame, int state) {
        // Acts only while frame is pull-refreshing. States 3 and 4 are copied to the header, and
        // completion waits 200 ms so the header can show that state.
        if (frame.mPullRefreshing) {
            if (state == 3) {
                frame.getHeaderView().setState(3);
            }
            if (state == 4) {
                frame.getHeaderView().setState(4);
            }
            frame.postDelayed(new Runnable() {
                public void run() {
                    if (frame != null) {
                        frame.refreshComplete();
                    }
                }
            }, 200);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = false;
        // The progress HUD gets the key first, and if it consumes the key nothing else happens.
        Boolean result = Boolean.valueOf(this.progressHud.onKeyDown(keyCode, event));
        if (result.booleanValue()) {
            isHandle = result.booleanValue();
        } else if (keyCode == 4) {
            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.searchEdt.getWindowToken(), 0);
            }
            if (this.searchWordLl.getVisibility() != 0) {
                finish();
            } else if (this.isEmptyKeyword.booleanValue()) {
                finish();
            } else if (this.isSearchWordVisible.booleanValue()) {
                if (this.showAnimator != null && this.showAnimator.isRunning()) {
                    this.showAnimator.cancel();
                }
                createHideAnimator();
                this.hideAnimator.start();
            }
            isHandle = true;
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

    private boolean isAnimBackViewShown() {
        // Only direct children of the frame are checked, so an anim_back_view nested deeper is not
        // found.
        FrameLayout contentView = (FrameLayout) getWindow().findViewById(16908290);
        for (int i = 0; i < contentView.getChildCount(); i++) {
            if (contentView.getChildAt(i).getId() == R.id.anim_back_view) {
                return true;
            }
        }
        return false;
    }
}
