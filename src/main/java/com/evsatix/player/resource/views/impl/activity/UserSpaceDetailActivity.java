/*
 * Shows the videos of one user-space folder in a refreshable two-column grid with load-more. start
 * passes the folder's file ID and name as extras, and initData(Bundle) reads them. initViews
 * builds the adapter and refresh widgets, and initListeners asks the injected SearchVideoPresenter
 * for page 1. Results come back through showUserSpaces, which inserts an ad entry after every six
 * items before handing the list to the adapter. Failures come through showError. Both paths clear
 * the refreshing flag and show the empty view while the adapter holds no items.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.AdvertBean;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.resource.contract.UserSpaceListView;
import com.evsatix.player.resource.presenter.SearchVideoPresenter;
import com.evsatix.player.resource.views.SearchVideoView;
import com.evsatix.player.resource.views.adapter.UserSpaceAdapter;
import com.evsatix.player.widget.AllVideoSizeLookup;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.header.MaterialHeader;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class UserSpaceDetailActivity  extends BaseActivity<UserSpaceListView> implements SearchVideoView {

    @Inject
    SearchVideoPresenter dataSource;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.refresh)
    RefreshClassicFrameLayout refreshView;
    @BindView(R.id.loader_more)
    LoadMoreRecyclerViewContainer loaderMoare;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    private MoProgressHUD progressHud;
    private UserSpaceAdapter adapter;
    private View emptyView;
    /**
     * Holds the last page number that returned items. initListeners resets it to 1, and
     * showUserSpaces advances it only on a non-empty page.
     */
    int page = 1;
    private SearchVideoDownloadBean downloadBean;
    private SearchVideoBean videoBean;
    private String folderName;
    /**
     * Stays true until the first result or error arrives, and decides whether showError shows its
     * message or only dismisses the HUD.
     */
    private Boolean firstLoad = true;
    String fileId;

    /**
     * These flags are cleared when a result or an error comes back, which ends the matching
     * refresh or load-more state.
     */
    Boolean refreshing = false;
    Boolean loadingMore = false;

    /**
     * These extra keys must match the keys read in initData(Bundle).
     */
    public static void start(Activity activity,String fileId,String folderName){
        Intent intent = new Intent(activity, UserSpaceDetailActivity.class);
        intent.putExtra("fileId", fileId);
        intent.putExtra("folderName", folderName);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        ivReturn.setOnClickListener(new UserSpaceDetailCloseListener(this));
    }

    @Override
    protected void initData(Bundle instanceState) {
        super.initData(instanceState);

        Intent intent = getIntent();
        fileId = intent.getStringExtra("fileId");
        folderName = intent.getStringExtra("folderName");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // folderName is set in initData(Bundle), which must have run before this.
        titleTv.setText(folderName);
        progressHud = new MoProgressHUD(this);
        emptyView = createEmptyView();
        // The adapter starts with no data; rows arrive through replaceAll or addAll in
        // showUserSpaces.
        adapter = new UserSpaceAdapter(this, null, new UserSpaceDetailItemListener(this),rvSearchResult);
        rvSearchResult.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new AllVideoSizeLookup(2, adapter));
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setItemAnimator(null);
        setupRefresh();
    }

    @Override
    protected void initContentView() {
        // Injection has to run first, because presenter is taken from the injected dataSource
        // field.
        activityComponent.inject(this);
        presenter = dataSource;
    }

    private void setupRefresh() {
        refreshView.setResistance(2.2f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        refreshView.setPullToRefresh(false);
        refreshView.setLoadingMinTime(2000);
        refreshView.setKeepHeaderWhenRefresh(true);

        loaderMoare.useDefaultHeader();
        refreshView.setPinContent(true);

        final MaterialHeader materialHeader = new MaterialHeader(getApplicationContext());
        materialHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        RefreshFrameLayout.LayoutParams params = new RefreshFrameLayout.LayoutParams(RefreshFrameLayout.LayoutParams.MATCH_PARENT, RefreshFrameLayout.LayoutParams.WRAP_CONTENT);
        materialHeader.setLayoutParams(params);
        materialHeader.setPadding(0, DensityUtil.dpToPx(15.0F), 0, DensityUtil.dpToPx(10.0F));
        refreshView.setHeaderView(materialHeader);
        refreshView.addPtrUIHandler(materialHeader);
        refreshView.setPtrHandler(new UserSpaceDetailRefreshHandler(this));
        loaderMoare.setLoadMoreHandler(new UserSpaceDetailLoadMoreHandler(this));
        loaderMoare.setOnErrorloadRetryListener(new UserSpaceDetailRetryListener(this));
        refreshView.autoRefresh(false);
        // The load-more view stays hidden until showUserSpaces shows it for a non-empty page.
        adapter.hideLoadMoreView();
    }

    @Override
    protected void initDependencies() {
        this.setContentView(R.layout.activity_userspace_detail);
    }

    @Override
    public void showLoading() {
        progressHud.showLoading();
    }

    @Override
    public void showError(String msg) {
        // Only the first failure shows a message; later failures only close the HUD.
        if (firstLoad) {
            progressHud.showInfo(msg);
        }else{
            progressHud.dismiss();
        }
        firstLoad = false;
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        }

        loaderMoare.loadMoreError(0, null);
        // The empty view is added as a footer only when there are no items and no footer yet, and
        // removed once items exist, so it is never added twice.
        if(adapter.getBasicItemCount() <= 0){
            if(adapter.getFooterSize() <= 0){
                adapter.addFooterView(emptyView);
            }
        }else{
            if(adapter.getFooterSize() > 0){
                adapter.removeFooterView(emptyView);
            }
        }
    }

    @Override
    public void hideRefresh() {
        progressHud.dismiss();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        progressHud.showLoading();
        page = 1;
        // A WeakReference is passed, so the request itself does not keep the activity reachable.
        presenter.searchVideos(new WeakReference<Activity>(this),fileId,page);
    }

    @Override
    public void showUserSpaces(List<com.evsatix.player.bean.UserSpaceBean> userSpaceBeanList, int page) {
        firstLoad = false;
        // an ad entry is inserted after every six items
        int base = 6;
        // The incoming list is modified in place, so it must be mutable. Pages with fewer than six
        // items get no ads. On later pages getVideo counts the items that follow the last ad
        // already shown, so the first new ad closes that block. For example, with 16 entries
        // shown, 16 % 7 = 2, so startPosition is 6 - 2 = 4.
        if (userSpaceBeanList.size() >= base &&
                userSpaceBeanList.size() >= base - (page == 1 ? 0 : getVideo())) {
            // Example for page 1 with 14 items: startPosition is 6 and the first ad goes to index
            // 6, making the size 15. Then addAdCount is (15 - 6 - 1) / 6 = 1, and the second ad
            // goes to 6 + 6 + 1 + 0 = 13. The result is items 0-5, an ad, items 7-12, an ad, and
            // items 14-15.
            int startPosition = base - (page == 1 ? 0 : getVideo());
            AdvertBean advertBean = new AdvertBean();
            userSpaceBeanList.add(startPosition, new com.evsatix.player.bean.UserSpaceBean(1005,advertBean));
            int addAdCount = (userSpaceBeanList.size() - startPosition - 1) / 6;
            for(int i = 0;i < addAdCount;i ++) {
                AdvertBean advertBean1 = new AdvertBean();
                // The + 1 + i term skips the ad at startPosition and the i ads this loop has
                // already added.
                userSpaceBeanList.add(startPosition + 6 * (i + 1) + 1 + i, new UserSpaceBean(1005,advertBean1));
            }
        }

        if (page == 1) {
            adapter.replaceAll(userSpaceBeanList);
            if(userSpaceBeanList != null && userSpaceBeanList.size() > 0) {
                adapter.showLoadMoreView();
            }
        } else {
            adapter.addAll(userSpaceBeanList);
        }
        if(userSpaceBeanList != null && userSpaceBeanList.size() > 0){
            this.page = page;
        }
        progressHud.dismiss();
        updateFooterState(userSpaceBeanList);
    }

    @Override
    public void showVideoDetail(SearchVideoBean videoBean) {
        // A bean without play URLs is rejected with a toast instead of opening the player.
        if (videoBean == null || videoBean.getPlayUrl() == null || videoBean.getPlayUrl().size()<=0) {
            Toast.makeText(this, getString(R.string.no_play_resource), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, PlayerMainActivity.class);
        intent.putExtra("extar_video", new PlayBean(10113, videoBean));
        startActivity(intent);
    }

    @Override
    public int getVideo(){
        // Counts the entries after the last full block of seven, which is six items plus an ad;
        // showUserSpaces uses it to place the first ad of a new page.
        return adapter.getBasicItemCount() % 7;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The progress HUD gets the key first; if it handles the key, the activity's default
        // handling is skipped.
        Boolean handlerFlag = progressHud.onKeyDown(keyCode, event);
        return handlerFlag ? handlerFlag : super.onKeyDown(keyCode, event);
    }

    private void updateFooterState(List<com.evsatix.player.bean.UserSpaceBean> userSpaceBeans) {
        if (refreshing) {
            refreshing = false;
            refreshView.refreshComplete();
        } else if (loadingMore) {
            loadingMore = false;
        }

        // The first argument is true for a null or empty page and the second for a non-empty one,
        // so the two are always opposite.
        loaderMoare.loadMoreFinish(userSpaceBeans == null || userSpaceBeans.isEmpty(),
                userSpaceBeans != null && userSpaceBeans.size() > 0);
        if(adapter.getBasicItemCount() <= 0){
            if(adapter.getFooterSize() <= 0){
                adapter.addFooterView(emptyView);
            }
        }else{
            if(adapter.getFooterSize() > 0){
                adapter.removeFooterView(emptyView);
            }
        }

        // A page with no items hides the load-more view, and the no-more-data tip is shown only
        // when more than four entries are already in the adapter.
        if(userSpaceBeans == null || userSpaceBeans.isEmpty() || (userSpaceBeans != null && userSpaceBeans.size() <= 0)){
            adapter.hideLoadMoreView();
            if(adapter.getBasicItemCount() > 4){
                Toast.makeText(getApplicationContext(), getString(R.string.no_more_data_tip), Toast.LENGTH_SHORT).show();
            }
        }else{
            adapter.showLoadMoreView();
        }

    }

    private View createEmptyView() {
        View emptyView = LayoutInflater.from(getApplicationContext())
                .inflate(com.bfmovies.R.layout.view_search_empty, refreshView, false);

        ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
        if (emptyParams == null) {
            emptyParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The height is refreshView's height at this moment minus 150 dp converted to pixels.
        emptyParams.height = refreshView.getHeight() - DensityUtil.dpToPx(150.0F);
        emptyView.setLayoutParams(emptyParams);

        return emptyView;
    }

}
