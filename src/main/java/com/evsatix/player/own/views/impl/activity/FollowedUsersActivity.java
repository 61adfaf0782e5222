/*
 * Lists the users the account follows, with pull-to-refresh, paging and an empty-state panel.
 * initViews builds the adapter, the list spacing and the refresh header, then calls autoRefresh;
 * onResume asks the presenter for page 1 using the cached account. The presenter reports back
 * through showUsers, which appends a page or replaces the list, or through showMessage on failure.
 * Both end in updateLoadMoreState, which clears whichever of isRefreshing or isLoadingMore is set,
 * completes that operation and decides whether the footer stays visible.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.FolloweredUsersBean;
import com.evsatix.player.own.contract.ItemCheckView;
import com.evsatix.player.own.presenter.FollowedUsersPresenter;
import com.evsatix.player.own.views.FollowedUsersView;
import com.evsatix.player.own.views.adapter.HotUserAdapter;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.WrapLinearLayoutManager;
import com.evsatix.player.widget.itemdecoration.HotUserListSpaceDecoration;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;
import com.evsatix.player.widget.refreshview.CSRefreshView;

import java.util.List;

import javax.inject.Inject;

public class FollowedUsersActivity extends BaseActivity<ItemCheckView> implements FollowedUsersView {
    @BindView(R.id.erv_followered_users)
    EmptyRecyclerView followeredUsersRView;
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;
    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.empty_followed_user_ll)
    LinearLayout emptyFollowedUserll;
    @Inject
    FollowedUsersPresenter followedUsersPresenter;
    protected boolean isLoadingMore;
    protected boolean isRefreshing;
    private MoProgressHUD progressHud;
    private HotUserAdapter followedUsersAdapter;
    List<FolloweredUsersBean> followedUsers;
    /**
     * Next page to request: reset to 1 on resume and advanced after each non-empty result.
     */
    int pageIndex = 1;
    WindowManager windowManager = null;
    LocalCache userAccount;

    @OnClick(R.id.iv_return)
    void closed() {
        this.finish();
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        this.presenter = followedUsersPresenter;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_followed_users);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the adapter built in initViews, so it must run after that method.
        followedUsersAdapter.setItemClickListener(new FollowedUsersItemClickListener(this));
        loaderMoare.setOnErrorloadRetryListener(new FollowedUsersRetryListener(this));
    }

    @Override
    protected void initViews() {
        super.initViews();
        userAccount = LocalCache.getInstance(this);
        progressHud = new MoProgressHUD(this);
        // Item animations are turned off, so replaceAll and addAll redraw without change
        // animations.
        followeredUsersRView.setItemAnimator(null);
        followedUsersAdapter = new HotUserAdapter(this, followedUsers);
        followeredUsersRView.setAdapter(followedUsersAdapter);
        followeredUsersRView.setLayoutManager(new WrapLinearLayoutManager(this));
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The spacing is the screen height divided by 64 and truncated: a 1920-pixel-tall display
        // gives 30 px.
        final int width = (int) (displayMetrics.heightPixels / 64.0f);
        followeredUsersRView.addItemDecoration(new HotUserListSpaceDecoration(width));
        getVideo();
    }


    private void getVideo() {
        refreshView.setResistance(2.2f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        refreshView.setPullToRefresh(false);
        refreshView.setLoadingMinTime(2000);
        refreshView.setKeepHeaderWhenRefresh(true);
        loaderMoare.useDefaultHeader();
        refreshView.setPinContent(true);

        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new RefreshFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dp2px(15f), 0, DensityUtil.dp2px(10f));
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);


        refreshView.setPtrHandler(new FollowedUsersRefreshHandler(this));

        loaderMoare.setLoadMoreHandler(new FollowedUsersLoadMoreHandler(this));

        refreshView.autoRefresh(false);

        // The footer starts hidden; updateLoadMoreState shows it only once a full page arrives.
        followedUsersAdapter.hideLoadMoreView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        // Every return to the screen reloads from page 1, so the list restarts even after paging.
        presenter.updateItem(userAccount, pageIndex, false);
    }

    @Override
    public void showUsers(List<FolloweredUsersBean> datas, boolean canLoadmore) {
        // A non-empty page advances pageIndex and reveals the list; an empty one shows the empty
        // panel only when canLoadmore is false, so an empty extra page leaves the current list in
        // place.
        if (datas != null && !datas.isEmpty()) {
            pageIndex++;
            emptyFollowedUserll.setVisibility(View.GONE);
            followeredUsersRView.setVisibility(View.VISIBLE);
            // When canLoadmore is true, the page is appended to both the backing list and the
            // adapter; when false, both are replaced and the list scrolls back to the top if
            // anything is shown.
            if (canLoadmore) {
                followedUsers.addAll(datas);
                followedUsersAdapter.addAll(datas);
            } else {
                followedUsers = datas;
                followedUsersAdapter.replaceAll(followedUsers);
                if (followedUsersAdapter.getBasicItemCount() > 0) {
                    followeredUsersRView.scrollToPosition(0);
                }
            }
        } else if (!canLoadmore) {
            emptyFollowedUserll.setVisibility(View.VISIBLE);
            followeredUsersRView.setVisibility(View.GONE);
        }

        updateLoadMoreState(datas);
    }

    @Override
    public void hideLoading() {
        progressHud.showLoading();
    }

    @Override
    public void showLoading() {
        progressHud.dismiss();
    }

    @Override
    public void showMessage(String message) {
        updateLoadMoreState(null);
        // On failure, the empty panel appears only if nothing has loaded yet; otherwise the list
        // stays, and the footer remains while the adapter holds items.
        if (null == followedUsers || followedUsers.isEmpty()) {
            emptyFollowedUserll.setVisibility(View.VISIBLE);
            followeredUsersRView.setVisibility(View.GONE);
        }
        loaderMoare.loadMoreError(0, null);
        if (followedUsersAdapter.getBasicItemCount() <= 0) {
            followedUsersAdapter.hideLoadMoreView();
        } else {
            followedUsersAdapter.showLoadMoreView();
        }
    }

    private void updateLoadMoreState(List<FolloweredUsersBean> datas) {
        // With pages of 20, a load-more returning 12 items gives loadMoreFinish(false, false) and
        // hides the footer, while 20 items gives (false, true) and shows it if the list has items.
        // During load-more, the no-more-data toast appears whenever the page has at most 20 items
        // or the list holds fewer than 20.
        final int pagesize = 20;
        int itemCount = followedUsersAdapter.getBasicItemCount();
        if (isRefreshing) {
            isRefreshing = false;
            refreshView.refreshComplete();

        } else if (isLoadingMore) {
            isLoadingMore = false;
            if (itemCount < pagesize || datas == null || datas.size() <= pagesize) {
                Toast.makeText(this, getString(R.string.no_more_data_tip), Toast.LENGTH_SHORT).show();
            }
        }
        loaderMoare.loadMoreFinish((datas == null || datas.isEmpty()) ? true : false, datas == null || datas.size() < pagesize ? false : true);
        if (itemCount <= 0) {
            followedUsersAdapter.hideLoadMoreView();
        } else if (datas == null || datas.isEmpty() || (datas != null && datas.size() < pagesize)) {
            followedUsersAdapter.hideLoadMoreView();
        } else {
            followedUsersAdapter.showLoadMoreView();
        }
    }

    protected void handleRefreshState(CSRefreshView csRefreshView, int statue) {
        // Only acts while the view is pulling to refresh: states 3 and 4 are copied onto the
        // header, and the runnable is posted 200 ms later whatever the state.
        if (csRefreshView.mPullRefreshing) {
            if (statue == 3) {
                csRefreshView.getHeaderView().setState(3);
            }
            if (statue == 4) {
                csRefreshView.getHeaderView().setState(4);
            }
            csRefreshView.postDelayed(new FollowedUsersHeaderRefreshRunnable(this, csRefreshView)
                    , 200);
        }
    }

}
