/*
 * Shows the search landing screen: a tappable search field and a two-column grid of hot searches,
 * with an error panel and retry button. The base fragment's setup hooks do the work. initView
 * injects dependencies and sets the presenter. initListeners builds the progress HUD and the grid.
 * initObservers wires the clicks. initAdapters asks the presenter for hot searches using the local
 * cache opened in onCreate. Results come back through showHotSearches and onLinkCreated, which
 * show or hide the error panel depending on whether the adapter holds any items.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.bean.WatchBean;
import com.evsatix.player.player.views.adapter.SearchHotAdapter;
import com.evsatix.player.resource.contract.FollowStatusView;
import com.evsatix.player.resource.presenter.SearchPresenter;
import com.evsatix.player.resource.views.HotSearchView;
import com.evsatix.player.widget.itemdecoration.PlayListFolderSpaceItemDecoration;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

import javax.inject.Inject;

/**
 * 搜索页面
 */
public class SearchFragment extends BaseFragment<FollowStatusView> implements HotSearchView {
    @BindView(R.id.et_search)
    TextView edtSearch;
    @BindView(R.id.hot_video_rv)
    RecyclerView hotVideoRv;
    @BindView(R.id.error_hot_video_ll)
    LinearLayout errorHotVideoLl;
    @BindView(R.id.error_hot_video_btn)
    Button errorHotVideoBtn;

    /**
     * Created in initListeners; isConsumed reads it, so a back press before that hook would hit
     * null.
     */
    private MoProgressHUD progressHud;
    /**
     * Replaced with a new instance each time unselectAll runs; showHotSearches and onLinkCreated
     * read whichever one is current.
     */
    private SearchHotAdapter hotVideoAdapter;

    @Inject
    SearchPresenter searchPresenter;

    private final static String TAG = "SearchFragment";
    /**
     * Opened in onCreate and passed to the presenter on every hot-search load.
     */
    LocalCache settings;
    private final static String SEARCH_KEY = "hot_Search_Key";
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private Boolean loaded = false;

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = LocalCache.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        // Starts Umeng page timing; onPause ends it with the same page name, and the two names
        // must match for the page to be counted.
        com.umeng.analytics.MobclickAgent.onPageStart("搜索首页");//统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd("搜索首页"); //统计页面
        super.onPause();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();
        // Needs the presenter assigned in initView and the settings from onCreate; if either is
        // missing, this call throws.
        presenter.loadHotSearch(settings, true);
    }

    @Override
    protected void initView() {
        // Injection must come first: searchPresenter stays null until inject fills it, and the
        // base class's presenter would then be null too.
        component.inject(this);
        presenter = searchPresenter;
    }

    @Override
    protected void initListeners() {
        progressHud = new MoProgressHUD(getContext());
        // Builds the grid adapter, layout manager and spacing; initObservers and showHotSearches
        // depend on that adapter existing.
        unselectAll();
    }

    private void unselectAll() {
        hotVideoAdapter = new SearchHotAdapter();
        hotVideoRv.setAdapter(hotVideoAdapter);
        hotVideoRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing is given in dp (7 and 13) and converted to pixels for the current screen
        // density.
        hotVideoRv.addItemDecoration(new PlayListFolderSpaceItemDecoration(DensityUtil.dp2px(7), DensityUtil.dp2px(13)));
        // The listener holds this fragment, so item clicks can reach the fragment and its
        // presenter.
        hotVideoAdapter.setListener(new SearchHotClickListener(this));

    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        edtSearch.setOnClickListener(new SearchFragmentClickListener(this));

        errorHotVideoBtn.setOnClickListener(new ErrorRetryClickListener(this));
    }

    @Override
    public void onKey(int action, KeyEvent event) {

    }

    @Override
    public void showHotSearches(List<SearchHotBean> hotSearches) {
        hotVideoAdapter.loadHotList(hotSearches);
        // Only a non-empty result hides the error panel; an empty list leaves the panel as it was,
        // and onLinkCreated then decides.
        if (hotSearches.size() > 0) {
            errorHotVideoLl.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLinkCreated() {
        // INVISIBLE, not GONE, so the panel keeps its layout space either way and the grid does
        // not shift.
        if (hotVideoAdapter.getItemCount() == 0)
            errorHotVideoLl.setVisibility(View.VISIBLE);
        else
            errorHotVideoLl.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isConsumed() {
        // Returns whatever the HUD reports for the back press; a true result tells the caller not
        // to go back.
        return progressHud.onPressBack();
    }

    @Override
    public void showWatchHistory(List<WatchBean> watchBeans) {

    }

}
