/*
 * Shows a user's files in a paged RecyclerView with pull-to-refresh and load-more, and can hand a
 * chosen video to the player or to the download queue. initView injects the presenter and derives
 * a webmaster id from the analytics channel. initAdapters requests page 1, and initObservers
 * builds the adapter, header, error footer and refresh widgets, then starts an automatic refresh.
 * The showFiles and showMessage callbacks use the shared refreshing and loadingMore flags,
 * pageNumber and the footer views to switch between the list, empty and error states.
 * startDownload works from the videoBean and downloadBean fields and may first wait for a
 * mobile-data confirmation or a storage permission result.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceInfoBean;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.resource.presenter.UserSpacePresenter;
import com.evsatix.player.resource.views.UserSpaceView;
import com.evsatix.player.resource.views.adapter.UserSpaceAdapter;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements UserSpaceView so that the presenter stored in the base class's presenter field can
 * call back into it with results and errors.
 */
public class UserStationFragment extends BaseFragment<UserSpaceInfoContract> implements UserSpaceView {
    @Inject
    UserSpacePresenter userSpacePresenter;
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;
    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    MoProgressHUD progressHud;
    MoPlayDetailHUD playDetailHud;

    private UserSpaceAdapter resultAdapter;
    private View headerView;
    private View footerView;
    private View emptyView;
    private View errorView;

    Button retryButton;
    /**
     * Starts at 1 and is reset to 1 in initAdapters. showFiles advances it only when a page
     * returns items, so an empty page leaves it at the last page that had data.
     */
    int pageNumber = 1;

    /**
     * Only a permission result carrying this code (1) can resume startDownload.
     */
    int permissionRequestCode = 1;
    private String channel;
    /**
     * Stays empty unless the channel contains WEBMASTER_. A channel of WEBMASTER_42 yields 42.
     */
    String webmasterId = "";

    SearchVideoBean videoBean;
    SearchVideoDownloadBean downloadBean;

    /**
     * Boxed flags. refreshing is set in initAdapters and cleared by whichever response arrives
     * first, while loadingMore is cleared only in updateListState.
     */
    private Boolean isFirstLoad = true;
    protected Boolean refreshing = false; //是否刷新
    protected Boolean loadingMore = false; //正在加载更多

    public static UserStationFragment newInstance() {
        return new UserStationFragment();
    }

    @Override
    protected void initView() {
        // Injection must run before the next line, otherwise userSpacePresenter is still null when
        // it is copied into presenter.
        component.inject(this);
        presenter = userSpacePresenter;
        channel = com.umeng.analytics.AnalyticsConfig.getChannel(getContext());
        webmasterId = StringUtils.isNotEmpty((Object) channel) && channel.contains("WEBMASTER_")?channel.replace("WEBMASTER_", ""): "";
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_userstation, container, false);
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();
        // Marks the first load as a refresh, so that the response path calls refreshComplete and
        // clears the flag.
        refreshing = true;
        pageNumber = 1;
        presenter.loadUserFiles(new WeakReference<Activity>(getActivity()), webmasterId, pageNumber);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initObservers() {
        super.initObservers();

        progressHud = new MoProgressHUD(getContext());
        playDetailHud = new MoPlayDetailHUD(getContext());

        // The adapter starts with no data. The click listener holds this fragment so that item
        // clicks can reach its methods.
        resultAdapter = new UserSpaceAdapter(getActivity(), null, new UserSpaceItemClickListener(this), rvSearchResult);

        // createErrorView also assigns emptyView, errorView and retryButton, which showFiles and
        // showMessage dereference, so it must run before any response arrives.
        footerView = createErrorView();

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_userstation_head, refreshView, false);

        // Depends on headerView being inflated on the line above. It attaches the search-field
        // click listener inside the header.
        unselectAll();

        resultAdapter.addHeaderView(headerView);
        resultAdapter.hideLoadMoreView();

        rvSearchResult.setAdapter(resultAdapter);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchResult.setItemAnimator(null);

        hideLoading();
    }

    /**
     * Despite the name, configures the refresh and load-more containers, installs a MaterialHeader
     * and handlers, and finally triggers an automatic refresh.
     */
    private void hideLoading() {
        refreshView.setResistance(2.2f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        refreshView.setPullToRefresh(false);
        // Keeps the refresh indicator visible for at least 2000 ms, even if data returns sooner.
        refreshView.setLoadingMinTime(2000);
        refreshView.setKeepHeaderWhenRefresh(true);

        loaderMoare.useDefaultHeader();
        refreshView.setPinContent(true);

        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the header spans the width
        // and wraps its height.
        header.setLayoutParams(new RefreshFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dp2px(15), 0, DensityUtil.dp2px(10));
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new UserStationRefreshHandler(this));
        loaderMoare.setLoadMoreHandler(new UserStationLoadMoreHandler(this));
        loaderMoare.setOnErrorloadRetryListener(new UserStationRetryListener(this));

        // start refreshing once the list is set up
        refreshView.autoRefresh(false);
    }

    private void unselectAll() {
        headerView.findViewById(R.id.et_search).setOnClickListener(new UserStationClickListener(this));
    }

    @Override
    public void showUserInfo(UserSpaceInfoBean bean) {

    }

    @Override
    public void showFiles(List<UserSpaceBean> files, int page) {
        isFirstLoad = false;
        // Page 1 replaces the list and other pages append. For example, page 3 with zero files
        // appends nothing and leaves pageNumber at 2.
        if (page == 1) {
            resultAdapter.replaceAll(files);
            if (files != null && files.size() > 0)
                resultAdapter.showLoadMoreView();
        } else {
            resultAdapter.addAll(files);
        }

        if (files != null && files.size() > 0) pageNumber = page;
        // Only dismisses the progress HUD shown by hideRefresh.
        getSubtitleConfig();
        updateListState(files);
    }

    @Override
    public void showMessageWithCode(String error, int code) {

    }

    @Override
    public void hideRefresh() {
        // Shows the HUD's loading state. getSubtitleConfig and showMessage are the calls here that
        // dismiss it.
        progressHud.showLoading();
    }

    @Override
    public void showMessage(String msg) {
        progressHud.dismiss();
        isFirstLoad = false;
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        }

        resultAdapter.addAll(null);
        // Reports the load-more attempt as failed with code 0, so the container leaves its loading
        // state.
        loaderMoare.loadMoreError(0, null);

        // With no items, the error footer and its retry button are shown. With items already
        // listed, the list stays, the footer is removed and the error view is left visible.
        if (resultAdapter.getBasicItemCount() <= 0) {
            resultAdapter.hideLoadMoreView();
            // The size check keeps the same footer from being added twice.
            if (resultAdapter.getFooterSize() <= 0) resultAdapter.addFooterView(footerView);
            emptyView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        } else {
            resultAdapter.showLoadMoreView();
            if (resultAdapter.getFooterSize() > 0) resultAdapter.removeFooterView(footerView);
            emptyView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSubtitleConfig() {
        progressHud.dismiss();
    }

    @Override
    public void showVideo(SearchVideoBean video) {
        // A null video, a null play URL list or an empty one all end in a toast rather than
        // starting the player.
        if (video == null || video.getPlayUrl() == null || video.getPlayUrl().size() <= 0) {
            Toast.makeText(getContext(), getString(R.string.no_play_resource), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getContext(), PlayerMainActivity.class);
            intent.putExtra("extar_video", new PlayBean(10113, video));
            startActivity(intent);
        }
    }

    @Override
    public int reloadSubtitle() {
        // Yields the item count modulo 7, so the result is always 0 to 6. For example, 15 items
        // give 1.
        return resultAdapter.getBasicItemCount() % 7;
    }

    /**
     * Back press handling. Each HUD is asked only when it is showing and allows back; the first
     * one that reports true consumes the press, otherwise the base class decides.
     */
    @Override
    public boolean isConsumed() {
        Boolean sure_close = false;
        if (progressHud.isShowing() && progressHud.getCanBack()) {
            sure_close = progressHud.onPressBack();
            if (sure_close)
                return sure_close;
        }

        if (playDetailHud.isShowing() && playDetailHud.getCanBack()) {
            sure_close = playDetailHud.onPressBack();
            if (sure_close)
                return sure_close;
        }

        return super.isConsumed();
    }

    final void startDownload() {
        // Nothing happens when either bean is missing or a task for the same destination file id
        // already exists.
        if (downloadBean == null || videoBean == null || DownloadUtil.isTaskExist(downloadBean.getDestFileId(), true))
            return;

        // on mobile data with wifi-only downloads enabled, ask the user first
        if (SharedPrefs.getBoolean(getContext(), "config", "only_download_by_wifi", true)
                && NetworkUtils.getNetworkType(getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
            // The cancel button's listener gets the cancel label and the continue button's
            // listener gets the continue label; both listeners hold this fragment.
            progressHud.showTwoButton(getString(R.string.download__task_continue_bymobile), getString(R.string.download__task_cancel), new DismissProgressListener(this), getString(R.string.download__task_continue), new DownloadClickListener(this));
        } else {
            // Combines the URL, name, size and destination id from downloadBean with the file id
            // and thumbnail from videoBean.
            DownloadParamsEntity downloadParamsEntity = new DownloadParamsEntity();
            downloadParamsEntity.setDownloadUrl(downloadBean.getUrl());
            downloadParamsEntity.setDestFileName(downloadBean.getDestFileName());
            downloadParamsEntity.setFileSize(downloadBean.getFileSize());
            downloadParamsEntity.setDestFileId(downloadBean.getDestFileId());
            downloadParamsEntity.setFileId(videoBean.getFileId());
            downloadParamsEntity.setThumbnailUrl(videoBean.getImgUrl());
            DownloadUtil.getInstance().addTask(downloadParamsEntity, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Requires the first grant result to be granted and also re-checks write-storage
            // permission directly before downloading.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext())) {
                startDownload();
            } else {
                Toast.makeText(getContext(), getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inflates the footer that holds both the empty and error views and returns it; the fields it
     * fills are used by the state-switching methods.
     */
    private View createErrorView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_userstation_error, refreshView, false);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(300));
        }
        // The height is forced to 300 dp even when the inflated layout already supplied params.
        layoutParams.height = DensityUtil.dp2px(300);
        root.setLayoutParams(layoutParams);
        emptyView = root.findViewById(R.id.search_empty);
        errorView = root.findViewById(R.id.error_hot_video_ll);
        retryButton = (Button) root.findViewById(R.id.error_hot_video_btn);

        retryButton.setOnClickListener(new RetryLoadClickListener(this));
        return root;
    }

    private void updateListState(List<UserSpaceBean> files) {
        // A refresh takes precedence: when both flags are set, only refreshing is cleared on this
        // call.
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        } else if (loadingMore) {
            loadingMore = false;
        }
        // Both arguments derive from files. A null or empty page reports empty with no more data,
        // and a non-empty page reports more available.
        loaderMoare.loadMoreFinish(files == null || files.isEmpty(), files != null && files.size() > 0);
        // An empty adapter shows the footer in its empty state, with the error view hidden.
        if (resultAdapter.getBasicItemCount() <= 0) {
            if (resultAdapter.getFooterSize() <= 0)
                resultAdapter.addFooterView(footerView);
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
        } else {
            if (resultAdapter.getFooterSize() > 0)
                resultAdapter.removeFooterView(footerView);
        }

        // The whole condition reduces to files being non-null and non-empty.
        if (files != null && !files.isEmpty() && (files == null || files.size() > 0)) {
            resultAdapter.showLoadMoreView();
        } else {
            resultAdapter.hideLoadMoreView();
            if (resultAdapter.getBasicItemCount() > 5) //展示了五个以上，并且没有更多数据了显示提示语
                Toast.makeText(getContext(), getString(R.string.no_more_data_tip), Toast.LENGTH_SHORT).show();
        }
    }
}
