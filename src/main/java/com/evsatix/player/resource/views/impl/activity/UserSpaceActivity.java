/*
 * Shows one user's profile page: a header with avatar, name, counts, signature and a follow
 * button, above a paged list of that user's shared files. The user id, an int location and an
 * optional header background id arrive as intent extras and are read in initData. The injected
 * presenter is asked for the profile, and results come back through the view callbacks:
 * showUserInfo fills the header, showFiles fills or extends the list, and showMessage handles
 * failures. The refreshing, loadingMore, firstLoad and page fields are shared by those callbacks
 * and by the refresh and load-more handlers, and they decide which widgets to reset after each
 * answer.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.StringUtils;
import com.evsatix.common.widget.CircleImageView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceInfoBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.resource.presenter.UserSpacePresenter;
import com.evsatix.player.resource.views.UserSpaceView;
import com.evsatix.player.resource.views.adapter.UserSpaceAdapter;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;
import com.evsatix.player.widget.refreshview.CSRefreshView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import zed.accountlib.com.login.AccountManager;

/**
 * 用户主页列表页
 */
public class UserSpaceActivity extends BaseActivity<UserSpaceInfoContract> implements UserSpaceView {

    public static final String EXTRA_USER_ID = "userId";
    /**
     * The value put under this key is a string that bindHeaderViews parses as an int drawable
     * resource id for the header background.
     */
    public static final String EXTRA_HEAD_BACKGROUND_ID = "head_backgroud_id";

    /**
     * The "location" extra is read back in initData and defaults to 0 when absent.
     */
    public static void start(Activity activity, String userId, int location) {
        Intent intent = new Intent(activity, UserSpaceActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra("location", location);
        activity.startActivity(intent);
    }

    /**
     * Same as start, plus the header background id; a value that does not parse as an int is
     * ignored and the header keeps its layout background.
     */
    public static void startWithHeadBackground(Activity activity, String userId, int location, String backgroudId) {
        Intent intent = new Intent(activity, UserSpaceActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra("location", location);
        intent.putExtra(EXTRA_HEAD_BACKGROUND_ID, backgroudId);
        activity.startActivity(intent);
    }

    @Inject
    UserSpacePresenter presenter2;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.follow_tv)
    TextView followTv;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;
    MoProgressHUD progressHud;
    TextView nameTv;

    private View emptyView;
    private TextView shareFileCountTv;
    private TextView followCountTv;
    private TextView signTv;
    private FrameLayout headLayout;
    private TextView nameFirstTv;
    private CircleImageView headImage;

    private View headerView;
    /**
     * True until the first profile or error answer arrives; showMessage uses it to pick between
     * showing the error text and just dismissing the HUD.
     */
    private Boolean firstLoad = true;
    private UserSpaceAdapter adapter;
    String userId;
    int location;
    private String headBackgroundId;
    private SearchVideoBean videoBean;
    private SearchVideoDownloadBean downloadBean;
    UserSpaceInfoBean userSpaceInfo;

    private BroadcastReceiver receiver = new LoginStatusReceiver(this);
    /**
     * Last page number that returned items; an empty page does not overwrite it.
     */
    int page = 1;
    /**
     * Set while a pull-to-refresh is in progress so that the next result or error calls
     * refreshComplete exactly once and then clears it.
     */
    protected Boolean refreshing = false;
    protected Boolean loadingMore = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra(EXTRA_USER_ID);
        location = intent.getIntExtra("location", 0);
        if(intent.hasExtra(EXTRA_HEAD_BACKGROUND_ID)){
            headBackgroundId = intent.getStringExtra(EXTRA_HEAD_BACKGROUND_ID);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        progressHud.showLoading();
        // Shows the HUD before the request so the first answer, success or error, has something to
        // dismiss or replace; presenter must already have been assigned in initContentView.
        presenter.loadUserSpace(new WeakReference<Activity>(UserSpaceActivity.this), userId, location, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initContentView() {
        // Injection fills presenter2, and copying it into the inherited presenter field is what
        // lets initListeners and the handlers reach it.
        activityComponent.inject(this);
        presenter = presenter2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        emptyView = createEmptyView();
        progressHud = new MoProgressHUD(UserSpaceActivity.this);
        // The adapter starts with no data; rows arrive later through showFiles.
        adapter = new UserSpaceAdapter(UserSpaceActivity.this, null, new UserSpaceItemClickListener(UserSpaceActivity.this), rvSearchResult);
        // Inflating against refreshView with attachToRoot false gives the header proper layout
        // params without adding it to the refresh layout.
        headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_userspace_head, refreshView, false);
        adapter.addHeaderView(headerView);
        // The load-more footer stays hidden until a first page actually contains items.
        adapter.hideLoadMoreView();
        rvSearchResult.setAdapter(adapter);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(UserSpaceActivity.this));
        // Disabling the item animator avoids change animations when whole pages are replaced.
        rvSearchResult.setItemAnimator(null);
        // Must run after headerView is inflated, since every header widget is looked up inside it.
        bindHeaderViews();
        initBus();
    }

    /**
     * Configures pull-to-refresh: resistance 2.2, refresh triggered at 1.2 times header height,
     * 200 ms close, at least 2000 ms of loading, header kept visible while refreshing and content
     * pinned.
     */
    private void initBus() {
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
        header.setPadding(0, DensityUtil.dpToPx(15.0F), 0, DensityUtil.dpToPx(10.0F));
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        // The refresh, load-more and retry handlers are installed before autoRefresh so the
        // triggered refresh has a handler to call.
        refreshView.setPtrHandler(new UserSpaceRefreshHandler(this));
        loaderMoare.setLoadMoreHandler(new UserSpaceLoadMoreHandler(UserSpaceActivity.this));
        loaderMoare.setOnErrorloadRetryListener(new UserSpaceRetryListener(UserSpaceActivity.this));
        refreshView.autoRefresh(false);
    }

    private void bindHeaderViews() {
        headLayout = (FrameLayout) headerView.findViewById(R.id.fl_head);
        nameFirstTv = (TextView) headerView.findViewById(R.id.name_first_tv);
        headImage = (CircleImageView) headerView.findViewById(R.id.head_img_civ);
        nameTv = (TextView) headerView.findViewById(R.id.name_tv);
        shareFileCountTv = (TextView) headerView.findViewById(R.id.sharefile_count_tv);
        followCountTv = (TextView) headerView.findViewById(R.id.follow_count_tv);
        signTv = (TextView) headerView.findViewById(R.id.sign_tv);
        try {
            // A non-numeric id throws NumberFormatException, which is caught and printed, leaving
            // the default background.
            if(StringUtils.isNotEmpty((Object) headBackgroundId)){
                int backgroundId = Integer.parseInt(headBackgroundId);
                headLayout.setBackgroundResource(backgroundId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ivReturn.setOnClickListener(new UserSpaceCloseListener(this));
        followTv.setOnClickListener(new UserSpaceFollowListener(this));
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_userspace);
    }

    @Override
    public void showUserInfo(UserSpaceInfoBean bean) {
        firstLoad = false;
        userSpaceInfo = bean;
        // With an avatar URL the circular image is shown and loaded by Glide with a placeholder;
        // otherwise the first character of the user name stands in for it.
        if (StringUtils.isNotEmpty((Object) userSpaceInfo.getUserIco())) {
            headImage.setVisibility(View.VISIBLE);
            nameFirstTv.setVisibility(View.INVISIBLE);
            Glide.with(UserSpaceActivity.this).load(userSpaceInfo.getUserIco()).diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().centerCrop().placeholder(R.drawable.pic_user_default_head).into(headImage);
        } else {
            headImage.setVisibility(View.INVISIBLE);
            nameFirstTv.setVisibility(View.VISIBLE);
            try {
                // An empty or null name makes substring throw; the exception is only printed and
                // the letter view stays blank.
                nameFirstTv.setText(userSpaceInfo.getUserName().substring(0, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        nameTv.setText(userSpaceInfo.getUserName());
        // Empty count strings are shown as "0" instead of an empty label.
        if(StringUtils.isEmpty((Object) userSpaceInfo.getResourcesCount())){
            shareFileCountTv.setText("0");
        }else{
            shareFileCountTv.setText(userSpaceInfo.getResourcesCount());
        }
        if(StringUtils.isEmpty((Object) userSpaceInfo.getFollowersCount())){
            followCountTv.setText("0");
        }else{
            followCountTv.setText(userSpaceInfo.getFollowersCount());
        }
        signTv.setText(userSpaceInfo.getSign());
        followTv.setVisibility(View.VISIBLE);
        // Logged-out users always see the follow label, whatever the followed flag says; logged-in
        // users see unfollow only when the flag is "1".
        if(AccountManager.getInstance().isLoggedIn()){
            if (userSpaceInfo.getFollowed().equals("1")) {
                followTv.setText(getString(R.string.userspace_unfollow));
                followTv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                followTv.setText(getString(R.string.userspace_follow));
                followTv.setTextColor(Color.parseColor("#00C5F6"));
            }
        }else{
            followTv.setText(getString(R.string.userspace_follow));
            followTv.setTextColor(Color.parseColor("#00C5F6"));
        }
    }

    @Override
    public void showFiles(List<UserSpaceBean> list, int page) {
        // Page 1 replaces the whole list and reveals the load-more footer if it has items; later
        // pages are appended. Example: page 3 arriving empty leaves this.page at 2, so the next
        // load asks for page 3 again.
        if (page == 1) {
            adapter.replaceAll(list);
            if (list != null && list.size() > 0) {
                adapter.showLoadMoreView();
            }
        } else {
            adapter.addAll(list);
        }
        if (list != null && list.size() > 0) {
            this.page = page;
        }
        // Dismisses the loading HUD before list state is updated.
        getSubtitleConfig();
        updateListState(list);
    }

    /**
     * Applies a follow toggle result for user uid; code 1 marks followed and bumps the count, any
     * other code marks not followed and lowers it. Example: count "5" with code 1 becomes "6"; an
     * empty count is treated as 0 first.
     */
    @Override
    public void showMessageWithCode(String uid, int code) {
        getSubtitleConfig();
        // Results for any other user id leave the header untouched.
        if (uid.equals(userSpaceInfo.getUid())) {
            userSpaceInfo.setFollowed(String.valueOf(code));
            int followersCount = StringUtils.isEmpty((Object) userSpaceInfo.getFollowersCount()) ? 0 : Integer.parseInt(userSpaceInfo.getFollowersCount());
            if (code == 1) {
                userSpaceInfo.setFollowersCount(String.valueOf(followersCount + 1));
            } else {
                userSpaceInfo.setFollowersCount(String.valueOf(followersCount - 1));
            }
            if(AccountManager.getInstance().isLoggedIn()){
                if (userSpaceInfo.getFollowed().equals("1")) {
                    followTv.setText(getString(R.string.userspace_unfollow));
                    followTv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    followTv.setText(getString(R.string.userspace_follow));
                    followTv.setTextColor(Color.parseColor("#00C5F6"));
                }
            }else{
                followTv.setText(getString(R.string.userspace_follow));
                followTv.setTextColor(Color.parseColor("#00C5F6"));
            }
            // The counter label is rewritten from the updated bean so it matches the follow state
            // just set.
            followCountTv.setText(userSpaceInfo.getFollowersCount());
        }
    }

    @Override
    public void hideRefresh() {
        progressHud.showLoading();
    }

    @Override
    public void showMessage(String msg) {
        if (firstLoad) {
            progressHud.showInfo(msg);
        } else {
            progressHud.dismiss();
        }
        firstLoad = false;
        adapter.addAll(null);
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        }
        loaderMoare.loadMoreError(0, null);
        // The load-more footer stays visible only when rows already exist, so an empty page with
        // an error shows no footer.
        if (adapter.getBasicItemCount() <= 0) {
            adapter.hideLoadMoreView();
        } else {
            adapter.showLoadMoreView();
        }
    }

    @Override
    public void getSubtitleConfig() {
        progressHud.dismiss();
    }

    @Override
    public void showVideo(SearchVideoBean search) {
        if (search != null && search.getPlayUrl() != null && search.getPlayUrl().size() > 0) {
            Intent intent = new Intent(UserSpaceActivity.this, PlayerMainActivity.class);
            PlayBean bean = new PlayBean(10113, search);
            intent.putExtra("extar_video", bean);
            UserSpaceActivity.this.startActivity(intent);
        } else {
            Toast.makeText(UserSpaceActivity.this, this.getString(R.string.no_play_resource), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int reloadSubtitle() {
        // Returns the row count modulo 7, excluding header and footers; for example 15 rows give
        // 1.
        return adapter.getBasicItemCount() % 7;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The HUD gets first chance at key events; only keys it does not consume reach the default
        // handling.
        Boolean evant = progressHud.onKeyDown(keyCode, event);
        if (evant) {
            return evant;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Resets refresh or load-more flags, reports the page outcome to the load-more container, and
     * toggles the empty view and load-more footer from the current row count.
     */
    private void updateListState(List<UserSpaceBean> data) {
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        } else {
            if (loadingMore) {
                loadingMore = false;
            }
        }
        // Passes two flags: whether this page was empty and whether it had items.
        loaderMoare.loadMoreFinish(data == null || data.isEmpty(), (data == null || data.size() <= 0) ? (false) : (true));
        if (adapter.getBasicItemCount() <= 0) {
            // The empty view is added only when there are no rows and no footer yet, so repeated
            // empty answers do not stack it.
            if (adapter.getFooterSize() <= 0) {
                adapter.addFooterView(emptyView);
            }
        } else {
            if (adapter.getFooterSize() > 0) {
                adapter.removeFooterView(emptyView);
            }
        }

        if (data == null || data.isEmpty() || (data != null && data.size() <= 0)) {
            adapter.hideLoadMoreView();
            // The "no more data" toast appears only once more than 4 rows are listed, so short
            // lists end silently.
            if (adapter.getBasicItemCount() > 4) {
                Toast.makeText(getApplicationContext(), getString(R.string.no_more_data_tip), Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter.showLoadMoreView();
        }
    }

    private View createEmptyView() {
        View emptyView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_search_empty, refreshView, false);

        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Height is taken from refreshView's current height minus 150 dp at the moment this is
        // called, so it reflects whatever size the layout has then.
        layoutParams.height = refreshView.getHeight() - DensityUtil.dpToPx(150.0F);
        emptyView.setLayoutParams(layoutParams);
        return emptyView;
    }

    /**
     * Acts only while the view is pull-refreshing: states 3 and 4 are forwarded to its header,
     * then a runnable is posted to run 200 ms later.
     */
    protected void setRefreshState(CSRefreshView refreshView, final int state) {
        if (refreshView.mPullRefreshing) {
            if (state == 3) {
                refreshView.getHeaderView().setState(state);
            }
            if (state == 4) {
                refreshView.getHeaderView().setState(state);
            }
            refreshView.postDelayed(new UserSpaceHeaderRefreshRunnable(this, refreshView), 200);
        }
    }
}
