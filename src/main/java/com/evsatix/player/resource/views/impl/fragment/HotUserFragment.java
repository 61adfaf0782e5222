/*
 * Shows a pageable list of user resource collections with pull-to-refresh, load-more and follow
 * buttons, first filling it from a JSON cache entry and then from the presenter. The presenter
 * answers through showCollections, showError and showErrorCode, which update the fragment's own
 * users list, the adapter and the empty-state panel together. Page numbering lives in page, which
 * grows by one for each non-empty page received and returns to 1 when the retry button is pressed.
 * The refresh, load-more, retry and item-click handlers each receive this fragment, and an account
 * broadcast receiver is registered in onCreate and removed in onDestroy.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.bean.UserResourceCollectionBean;
import com.evsatix.player.bean.UserResourceCollectionBeanResult;
import com.evsatix.player.resource.contract.HotUserContract;
import com.evsatix.player.resource.presenter.HotUserPresenter;
import com.evsatix.player.resource.views.ResourceCollectionView;
import com.evsatix.player.resource.views.adapter.UserResourceCollectionAdapter;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.json.JsonUtils;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.WrapLinearLayoutManager;
import com.evsatix.player.widget.itemdecoration.HotUserListSpaceDecoration;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zed.accountlib.com.login.AccountManager;

/**
 * 资源列表
 */

public class HotUserFragment extends BaseFragment<HotUserContract> implements View.OnClickListener, BaseView, ResourceCollectionView, UserResourceCollectionAdapter.OnCollectionClickListener {

    @BindView(R.id.erv_hot_users)
    EmptyRecyclerView hotUsersRView;
    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;
    @BindView(R.id.error_hot_user_ll)
    LinearLayout emptyHotUserLl;
    @BindView(R.id.error_hot_user_btn)
    Button errorHotUserBtn;
    /**
     * Obtained in initListeners; loadCachedUsers and every loadHotUsers call rely on it being set
     * by then.
     */
    LocalCache cache;
    WindowManager windowManager = null;
    /**
     * Cleared by updateLoadState and showError once a request ends, which also completes the
     * refresh header animation.
     */
    protected boolean refreshing;
    protected boolean loadingMore;
    protected boolean visible;
    /**
     * Next page to request; starts at 1 and is incremented in showCollections only when a page has
     * at least one item.
     */
    int page = 1;
    /**
     * The list mirrored into the adapter; null or empty means the empty-state panel should be
     * shown on errors.
     */
    List<UserResourceCollectionBean> users;
    @Inject
    HotUserPresenter userPresenter;
    private UserResourceCollectionAdapter adapter;
    private MoProgressHUD progressHud;
    /**
     * Created with the field so it exists before onCreate registers it.
     */
    private BroadcastReceiver accountReceiver = new HotUserAccountReceiver(this);

    /**
     * 保存是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visible simply mirrors the hint after the superclass has stored it.
        if (getUserVisibleHint()) {
            visible = true;
        } else {
            visible = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime.
        registerAccountReceiver();
    }

    @Override
    protected void initView() {

        // Injection must precede the assignment below, otherwise presenter would be set to null
        // and the loadHotUsers call in initAdapters would fail.
        component.inject(this);

        presenter = userPresenter;

    }

    public static HotUserFragment newInstance() {
        return new HotUserFragment();
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotuser, container, false);
    }

    private void setupRefresh() {
        refreshView.setResistance(2.2f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        // Refresh fires on release rather than while pulling; the header stays visible during
        // refresh and remains for at least 2000 ms.
        refreshView.setPullToRefresh(false);
        refreshView.setLoadingMinTime(2000);
        refreshView.setKeepHeaderWhenRefresh(true);

        loaderMoare.useDefaultHeader();
        refreshView.setPinContent(true);
        final MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        RefreshFrameLayout.LayoutParams lp = new RefreshFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(lp);
        header.setPadding(0, DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(10.0F));
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new HotUserRefreshHandler(this));
        // load more container

        loaderMoare.setLoadMoreHandler(new HotUserLoadMoreHandler(this));

        // Starts a refresh programmatically as soon as the views are configured.
        refreshView.autoRefresh(false);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        progressHud = new MoProgressHUD(getContext());

        cache = LocalCache.getInstance(getActivity());

        // Disabling the animator avoids change animations when notifyItemChanged updates follower
        // counts.
        hotUsersRView.setItemAnimator(null);

        // users may still be null here; the adapter is later filled through replaceAll and addAll.
        adapter = new UserResourceCollectionAdapter(getContext(), users);
        adapter.setListener(this);
        hotUsersRView.setAdapter(adapter);
        hotUsersRView.setLayoutManager(new WrapLinearLayoutManager(getContext()));

        /**
         * 适配，item 垂直留边
         */
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Vertical item spacing scales with screen height: a 1920 px tall display gives 1920 * 8 /
        // 512 = 30 px.
        int px = (int) (dm.heightPixels * (8 / 512f));
        hotUsersRView.addItemDecoration(new HotUserListSpaceDecoration(px));

        setupRefresh();
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();
        // Depends on cache and adapter created in initListeners; cached data is shown first and
        // then the first page is requested with more set to false.
        loadCachedUsers();
        presenter.loadHotUsers(cache, page, false);
    }

    @Override
    protected void initObservers() {

        super.initObservers();


        adapter.setItemClickListener(new HotUserItemClickListener(this));
        errorHotUserBtn.setOnClickListener(this);
        loaderMoare.setOnErrorloadRetryListener(new HotUserRetryListener(this));
    }

    @Override
    public void showCollections(List<UserResourceCollectionBean> users, boolean more) {

        // An empty result on a first-page load shows the empty panel and re-enables retry; an
        // empty load-more page changes nothing here except the load state below.
        if (null == users || users.isEmpty()) {
            if (!more) {
                this.users = users;
                emptyHotUserLl.setVisibility(View.VISIBLE);
                errorHotUserBtn.setEnabled(true);
                hotUsersRView.setVisibility(View.GONE);
            }

        } else {
            // page only advances when data arrives, so an empty or failed page is requested again
            // with the same number.
            page++;
            emptyHotUserLl.setVisibility(View.GONE);
            hotUsersRView.setVisibility(View.VISIBLE);

            if (more) {
                if (this.users == null) {
                    this.users = new ArrayList<>();
                }
                // Appends to the fragment's own list as well as the adapter so showErrorCode can
                // find users from every loaded page.
                this.users.addAll(users);
                adapter.addAll(users);

            } else {
                // A first-page result replaces everything, including items restored from the
                // cache, and scrolls back to the top.
                this.users = users;
                adapter.replaceAll(this.users);

                if (adapter.getBasicItemCount() > 0) {
                    hotUsersRView.scrollToPosition(0);
                }
            }
        }
        // Runs for empty and non-empty results alike so refresh and load-more indicators always
        // end.
        updateLoadState(users);

    }

    @Override
    public void onLinkCreated() {
        progressHud.showLoading();
    }

    @Override
    public void showError(String msg) {
        // The empty panel appears only when nothing is listed; with items already shown, an error
        // keeps them visible.
        if (null == users || users.isEmpty()) {
            emptyHotUserLl.setVisibility(View.VISIBLE);
            hotUsersRView.setVisibility(View.GONE);
            errorHotUserBtn.setEnabled(true);

        }

        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        }
        loadingMore = false;
        // Marks load-more as failed so its retry listener can fire; the footer stays only when the
        // adapter has items.
        loaderMoare.loadMoreError(0, null);
        if (adapter.getBasicItemCount() > 0) {
            adapter.showLoadMoreView();

        } else {
            adapter.hideLoadMoreView();
        }
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    /**
     * Applies a follow result to every listed user whose uid matches: with 10 followers, followed
     * 1 gives 11 and any other value gives 9.
     */
    @Override
    public void showErrorCode(String uid, int followed) {
        if (users != null) {
            UserResourceCollectionBean rs;
            for (int i = 0; i < users.size(); i++) {
                rs = users.get(i);
                // A null or empty uid matches nothing, so no list item is changed.
                if (StringUtils.isNotEmpty((Object) uid) && uid.equals(rs.getUid())) {
                    // 粉丝数
                    int fansCount = rs.getFollowersCount();
                    if (followed == 1) {
                        fansCount++;
                    } else {
                        fansCount--;
                    }
                    // 重设
                    rs.setFollowersCount(fansCount);
                    rs.setFollowed(followed);
                    adapter.notifyItemChanged(i);
                }
            }
        }

    }

    @Override
    public void onFollowClick(UserResourceCollectionBean data, int position) {
        // Without a network a toast is shown; without a login the login screen opens; otherwise a
        // follow request is sent.
        if (NetworkUtils.isAnyNetworkConnected(getContext())) {
            String uid = data.getUid();

            if (!AccountManager.getInstance().isLoggedIn()) {
                Intent intent = new Intent(getContext(), LoginMainActivity.class);
                getContext().startActivity(intent);
            } else {

                // Always requests a follow (1); the count change is applied later through
                // showErrorCode.
                presenter.followUser(uid, 1, position);

            }
        } else {
            Toast.makeText(getContext(), ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
        }

    }

    private void updateLoadState(List<UserResourceCollectionBean> resources) {
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        } else if (loadingMore) {
            loadingMore = false;
        }
        // A null or empty page reports finished-empty with no more data; any item reports
        // not-empty with more data.
        loaderMoare.loadMoreFinish(resources == null || resources.isEmpty(), resources == null || resources.size() <= 0 ? false : true);

        int itemCount = adapter.getBasicItemCount();

        // Five or fewer items never show the footer; above that it is shown after a non-empty page
        // and hidden, with a no-more-data toast, after an empty one.
        if (itemCount <= 5) {
            adapter.hideLoadMoreView();
        } else {
            if (resources != null && !resources.isEmpty() && (resources == null || resources.size() > 0)) {
                adapter.showLoadMoreView();

            } else {
                adapter.hideLoadMoreView();
                if (itemCount >= 6) {
                    Toast.makeText(getContext(), getString(R.string.no_more_data_tip), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_hot_user_btn) {
            if (NetworkUtils.isAnyNetworkConnected(getContext())) {
                // Disabled to block repeated taps; showCollections or showError re-enable it when
                // they return to the empty state.
                errorHotUserBtn.setEnabled(false);
                // Retry restarts from the first page as a replacing load.
                page = 1;
                presenter.loadHotUsers(cache, page, false);
            } else {
                Toast.makeText(getContext(), ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {

        unregisterAccountReceiver();

        super.onDestroy();
    }


    public void registerAccountReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("account_action");
        getContext().registerReceiver(accountReceiver, filter);
    }

    public void unregisterAccountReceiver() {
        // Context.unregisterReceiver throws if the receiver is not registered, so this must stay
        // paired with the registration in onCreate.
        getContext().unregisterReceiver(accountReceiver);
    }

    /**
     * 从缓存中后去数据并展示
     */
    private void loadCachedUsers() {
        if (cache != null) {
            // The cached value is the JSON form of a UserResourceCollectionBeanResult; an empty
            // string or failed parse leaves the list untouched.
            String userPreference = cache.getString("hot_user_cache");

            if (!TextUtils.isEmpty(userPreference)) {
                UserResourceCollectionBeanResult resourcescount = JsonUtils.fromJson(userPreference, UserResourceCollectionBeanResult.class);

                if (resourcescount != null) {

                    List<UserResourceCollectionBean> resources = resourcescount.getResources();
                    if (resources == null) {
                        // A parsed result without resources still clears the adapter, using an
                        // empty list rather than null.
                        this.users = new ArrayList<>();

                    } else {
                        this.users = resources;
                    }
                    adapter.replaceAll(this.users);

                    if (users != null && !users.isEmpty()) {
                        // The footer is shown only when cached items exist, before any network
                        // page has arrived.
                        adapter.showLoadMoreView();
                    }
                }
            }
        }

    }
}
