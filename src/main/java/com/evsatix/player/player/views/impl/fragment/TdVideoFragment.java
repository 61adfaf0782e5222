/*
 * Shows a paged list of video search results in a pull-to-refresh container with a load-more
 * footer, fed by the injected CachedSearchPresenter. The code needs initListeners to run before
 * initObservers and initAdapters, since both use the adapter and dialogs it creates. Results come
 * back through showSearchResults and errors through showMessage. Both share the page, refreshing
 * and loadingMore fields to decide whether to replace or append rows and whether to show the
 * header, the footer or the error panel. downloadSelected queues a download for the chosen item
 * and asks first when on mobile data with the wifi-only setting on.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.player.presenter.CachedSearchPresenter;
import com.evsatix.player.player.view.PlayRecordView;
import com.evsatix.player.player.views.SearchResultView;
import com.evsatix.player.player.views.adapter.SearchVideoAdapter;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;
import com.evsatix.player.widget.refreshview.CSRefreshView;

import java.util.List;

import javax.inject.Inject;

public class TdVideoFragment extends BaseFragment<PlayRecordView> implements SearchResultView {
    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;
    @BindView(R.id.td_data_rv)
    RecyclerView tdDataRv;
    @BindView(R.id.error_3d_ll)
    LinearLayout error3dLl;
    @BindView(R.id.error_3d_btn)
    Button error3dBtn;
    /**
     * Cleared by onDataLoaded and showMessage; while either is true, showMessage also reshapes the
     * header and footer.
     */
    protected boolean refreshing, loadingMore;
    @Inject
    CachedSearchPresenter presenter22;
    /**
     * Replaced by a fresh instance in downloadSelected, so isConsumed always checks the most
     * recent dialog.
     */
    MoProgressHUD progressHud;
    MoPlayDetailHUD detailHud;
    private SearchVideoAdapter adapter;
    private View headerView;
    SearchVideoBean selectedBean;
    SearchVideoDownloadBean downloadBean;
    /**
     * Next page to request, reset to 1 in initAdapters. For example, page 1 returning 20 items
     * that are not the last page sets this to 2, and the next result is appended.
     */
    int page = 1;

    /**
     * Builds a plain instance with no arguments bundle.
     */
    public static TdVideoFragment onLinkCreated() {
        TdVideoFragment fragment = new TdVideoFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        component.inject(this);
        // Points the inherited presenter field at the injected one; injection must come first or
        // later presenter calls hit null.
        presenter = presenter22;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_td, container, false);
        return view;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        detailHud = new MoPlayDetailHUD(getContext());
        progressHud = new MoProgressHUD(getContext());
        adapter = new SearchVideoAdapter(null);
        tdDataRv.setLayoutManager(new LinearLayoutManager(getContext()));
        tdDataRv.setAdapter(adapter);
        // With no item animator, replaceAll and addAll redraw rows without change animations.
        tdDataRv.setItemAnimator(null);
        hideLoading();
        unselectAll();
    }

    @Override
    public boolean isConsumed() {
        // Gives the detail dialog first chance at the back press; the progress dialog is asked
        // only if the detail dialog did not consume it.
        Boolean isNeedDismiss = false;
        if (detailHud.isShowing() && detailHud.getCanBack()) {
            isNeedDismiss = detailHud.onPressBack();
        }
        if (!isNeedDismiss) {
            if (progressHud.isShowing() && progressHud.getCanBack())
                isNeedDismiss = progressHud.onPressBack();
        }
        return isNeedDismiss;
    }

    /**
     * Inflates the header row and adds it. onDataLoaded and showMessage later remove and re-add
     * this same view depending on whether rows exist.
     */
    private void hideLoading() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_tdfragment_head, tdDataRv, false);
        adapter.addHeaderView(headerView);
    }

    private void unselectAll() {
        refreshView.setResistance(2.2f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        refreshView.setPullToRefresh(false);
        refreshView.setLoadingMinTime(2000);
        refreshView.setKeepHeaderWhenRefresh(true);
        loaderMoare.useDefaultHeader();
        refreshView.setPinContent(true);
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // -1 and -2 are the Android match-parent width and wrap-content height values.
        header.setLayoutParams(new RefreshFrameLayout.LayoutParams(-1, -2));
        // Top and bottom padding are given in dp and converted to pixels for the current screen
        // density.
        header.setPadding(0, DensityUtil.dpToPx(15.0f), 0, DensityUtil.dpToPx(10.0f));
        refreshView.setHeaderView(header);
        // The header is both the visible view and a UI handler, so it receives the pull progress
        // it draws.
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new TdRefreshHandler(this));
        loaderMoare.setLoadMoreHandler(new TdLoadMoreHandler(this));
        loaderMoare.setOnErrorloadRetryListener(new TdRetryListener(this));
        refreshView.autoRefresh(false);
        // The footer stays hidden until a loaded batch shows there may be more.
        adapter.hideLoadMoreView();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        error3dBtn.setOnClickListener(new TdErrorClickListener(this));
        adapter.setListener(new TdItemClickListener(this));
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();
        // Paired with unregistBroadcast in onDestroy.
        detailHud.registBroadcast();
        page = 1;
        presenter.setPlayState(page, true);
    }

    /**
     * Ends whichever load was running, then picks header and footer visibility from the adapter's
     * row count and this batch. With zero rows the header is removed and the footer hidden. With
     * rows present, an empty batch hides the footer and a non-empty one shows it.
     */
    private void onDataLoaded(List<SearchVideoBean> searchVideoBeen) {
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        } else {
            if (loadingMore) {
                loadingMore = false;
            }
        }
        // The first argument is true for a null or empty batch and the second is true when the
        // batch has items, so exactly one of them holds.
        loaderMoare.loadMoreFinish(searchVideoBeen == null || searchVideoBeen.isEmpty(), searchVideoBeen != null && searchVideoBeen.size() > 0);
        if (adapter.getBasicItemCount() <= 0) {
            if (adapter.getHeaderSize() > 0) {
                adapter.removeHeaderView(headerView);
            }
            adapter.hideLoadMoreView();
        } else {
            if (adapter.getHeaderSize() <= 0) {
                adapter.addHeaderView(headerView);
            }
            if (searchVideoBeen == null || searchVideoBeen.isEmpty() || (searchVideoBeen != null && searchVideoBeen.size() <= 0)) {
                adapter.hideLoadMoreView();
                // The no-more-data toast appears only once more than six rows are listed.
                if (adapter.getBasicItemCount() > 6) {
                    Toast.makeText(getContext(), getString(R.string.no_more_data_tip), Toast.LENGTH_SHORT).show();
                }
            } else {
                adapter.showLoadMoreView();
            }
        }
        // Both flags end false whichever branch ran above.
        refreshing = false;
        loadingMore = false;
    }

    /**
     * Acts only while the view reports a pull refresh in progress. It forwards states 3 and 4 to
     * the header and then posts a HeaderRefreshRunnable 200 ms later.
     */
    protected void onRefreshStateChange(final CSRefreshView pullView, int newState) {
        if (pullView.mPullRefreshing) {
            if (newState == 3) {
                pullView.getHeaderView().setState(3);
            }
            if (newState == 4) {
                pullView.getHeaderView().setState(4);
            }
            pullView.postDelayed(new HeaderRefreshRunnable(this, pullView), 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page label as onPageEnd in onPause so the analytics start and end match.
        com.umeng.analytics.MobclickAgent.onPageStart("3D\u4e13\u533a");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("3D\u4e13\u533a");
    }

    @Override
    public void showSearchResults(List<SearchVideoBean> searchVideoBeen, Boolean isLastPage) {
        // A successful answer hides any error panel left by showMessage.
        error3dLl.setVisibility(View.INVISIBLE);
        if (searchVideoBeen != null) {
            int size = searchVideoBeen.size();
            // The first page replaces the list and scrolls back to the top. Later pages append.
            if (page == 1) {
                adapter.replaceAll(searchVideoBeen);
                if (adapter.getBasicItemCount() > 0) {
                    tdDataRv.scrollToPosition(0);
                }
            } else {
                adapter.addAll(searchVideoBeen);
            }
            // Advances only after a non-empty batch that is not the last page, so an empty batch
            // requests the same page again.
            if (size > 0 && !isLastPage) {
                page++;
            }
        }
        // onDataLoaded runs only when the result is not the last page.
        if (!isLastPage)
            onDataLoaded(searchVideoBeen);
    }

    @Override
    public void showMessage(String message) {
        // While a load is running, the header and footer follow the current row count as in
        // onDataLoaded.
        if (refreshing || loadingMore) {
            if (adapter.getBasicItemCount() <= 0) {
                if (adapter.getHeaderSize() > 0) {
                    adapter.removeHeaderView(headerView);
                }
                adapter.hideLoadMoreView();
            } else {
                if (adapter.getHeaderSize() <= 0) {
                    adapter.addHeaderView(headerView);
                }
                adapter.showLoadMoreView();
            }
        }
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        }
        loadingMore = false;
        loaderMoare.loadMoreError(0, null);
        // The error panel appears only when no rows are listed; otherwise the earlier rows stay
        // visible.
        if (adapter.getBasicItemCount() == 0) {
            error3dLl.setVisibility(View.VISIBLE);
        }
        if (adapter.getBasicItemCount() <= 0) {
            adapter.hideLoadMoreView();
        } else {
            adapter.showLoadMoreView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initAdapters.
        detailHud.unregistBroadcast();
    }

    /**
     * Compared in onRequestPermissionsResult. The parameter there has the same name, hence
     * this.requestCode.
     */
    int requestCode = 0x01;

    /**
     * Does nothing unless both the selected item and its download info are set and no task with
     * that destination id exists yet.
     */
    final void downloadSelected() {
        if (downloadBean != null && selectedBean != null) {
            boolean isExist = DownloadUtil.isTaskExist(downloadBean.getDestFileId(), true);
            if (!isExist) {
                // The preference defaults to true, so a missing setting counts as wifi-only. On
                // mobile data a two-button dialog asks first, and its listeners handle cancel or
                // continue.
                if (SharedPrefs.getBoolean(getContext(), "config", "only_download_by_wifi", true) &&
                        NetworkUtils.getNetworkType(getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
                    progressHud = new MoProgressHUD(getContext());
                    progressHud.showTwoButton(getString(R.string.download__task_continue_bymobile), getString(R.string.download__task_cancel), new DismissClickListener(this)
                            , getString(R.string.download__task_continue), new DownloadClickListener(this));
                } else {
                    // Builds the task from the download info's URL, name, size and destination id
                    // plus the item's file id and thumbnail.
                    DownloadParamsEntity entity = new DownloadParamsEntity();
                    entity.setDownloadUrl(downloadBean.getUrl());
                    entity.setDestFileName(downloadBean.getDestFileName());
                    entity.setFileSize(downloadBean.getFileSize());
                    entity.setDestFileId(downloadBean.getDestFileId());
                    entity.setFileId(selectedBean.getFileId());
                    entity.setThumbnailUrl(selectedBean.getImgUrl());
                    DownloadUtil.getInstance().addTask(entity, 0);
                    // Records the item's file id through the presenter once the task is queued.
                    presenter.showRecord(selectedBean.getFileId());
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // True when a non-empty result array starts with a grant. Storage access is rechecked
            // before downloading.
            boolean allPermissionsGranted = grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (allPermissionsGranted && DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext())) {
                downloadSelected();
            } else {
                Toast.makeText(getContext(), getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
