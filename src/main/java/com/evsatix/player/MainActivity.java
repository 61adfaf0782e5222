/*
 * Builds the home screen in BaseActivity's hooks. initViews puts the four pages in a pager.
 * initData starts the battery receiver and a single delayed status poll. initListeners wires each
 * side-menu entry to its own listener class and the tab labels to onClick. A page is chosen by a
 * tab click or by intent extras, both at first launch and in onNewIntent. onDestroy stops what
 * initData started.
 */
package com.evsatix.player;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.account.view2.VersionView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.views.impl.fragment.CenterFragment;
import com.evsatix.player.player.views.adapter.FolderPagerAdapter;
import com.evsatix.player.player.views.impl.fragment.MainFragment;
import com.evsatix.player.resource.views.impl.fragment.ResourceFragment;
import com.evsatix.player.share.views.impl.fragment.ShareMainFragment;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import zed.accountlib.com.bean.VersionBean;

/**
 * The home screen: four pages (local videos, online, share, me) under a tab bar, the side menu, the update check
 * and the battery watch.
 */
public class MainActivity extends BaseActivity<VersionView> implements PlayerView {

    /**
     * Tab ids in page order: position i here opens page i of the list built in initViews, so the
     * two lists must keep the same order.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_local, R.id.tv_tab_resource, R.id.tv_tab_share, R.id.tv_tab_center};

    @BindView(R.id.hsv)
    DrawerLayout hsv;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;

    MoProgressHUD loadingDialog;
    VersionBean versionBean;
    private ViewPager viewPager;
    private Timer timer;
    private BatteryReceiver batteryReceiver;
    private boolean adRequested;

    @Override
    protected void initDependencies() {
        // The layout is set in this hook, before initViews looks up the pager and the tab views.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadingDialog = new MoProgressHUD(this);
        List<Fragment> pages = new ArrayList<>(Arrays.asList(MainFragment.newInstance(), ResourceFragment.newInstance(),
                ShareMainFragment.unselectAll(), CenterFragment.createInstance()));
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        // A limit of size minus one (3 here) keeps every page alive once it is created, so
        // switching tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(new FolderPagerAdapter(pages, getSupportFragmentManager()));
        // Posted so the page from the launching intent is picked on a later UI-thread pass, after
        // the adapter is set and initViews has returned.
        viewPager.post(() -> switchFromIntent(getIntent()));
    }

    @Override
    protected void initData() {
        super.initData();
        batteryReceiver = new BatteryReceiver(this);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
        // battery state right after it registers.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        timer = new Timer();
        // Runs StatusPollTask once, 3000 ms from now, on the Timer's own thread and not on the UI
        // thread.
        timer.schedule(new StatusPollTask(this), 3000);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.iv_menu).setOnClickListener(new DrawerClickListener(this));
        findViewById(R.id.iv_search).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.tv_menu_all_video).setOnClickListener(new AllVideoClickListener(this));
        findViewById(R.id.tv_menu_download).setOnClickListener(new DownloadClickListener(this));
        findViewById(R.id.tv_menu_history).setOnClickListener(new HistoryClickListener(this));
        findViewById(R.id.tv_menu_play_list).setOnClickListener(new PlayListClickListener(this));
        findViewById(R.id.tv_menu_private).setOnClickListener(new PrivateScopeClickListener(this));
        findViewById(R.id.tv_menu_setting).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.tv_menu_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tv_menu_facebook).setOnClickListener(new ActionClickListener(this));
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The whole array is scanned on each click, and a view id that matches no tab leaves the
        // page unchanged.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                showPage(i);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        switchFromIntent(intent);
    }

    private void switchFromIntent(Intent intent) {
        if (intent.getBooleanExtra("extra_swith_fragment", false)) {
            // A missing index means page 0. ViewPager clamps an index outside 0..3 to the nearest
            // page, and false skips the scroll animation.
            showPage(intent.getIntExtra("extra_swith_fragment_index", 0));
        }
    }

    private void showPage(int index) {
        viewPager.setCurrentItem(index, false);
    }

    VersionView getPresenter() {
        return presenter;
    }

    /** Shows the activity ad once per screen, at most "ad_show_count" times a day. */
    public void updateAdTime(int batteryLevel) {
        // A last time of 0 (never shown) is not today, so the count starts at 0. Example: with
        // ad_show_count 2 and one showing earlier today, times is 1, 1 < 2 passes, and 2 is stored
        // with the current time. Tomorrow that stored 2 is read as 0 again.
        long last = PreferenceUtils.getLongOrDefault(this, "config", "last_ad_show_time", 0L);
        int times = DateUtils.isToday(last) ? PreferenceUtils.getIntOrDefault(this, "config", "ad_show_times", 0) : 0;
        if (adRequested || times >= PreferenceUtils.getIntOrDefault(this, "config", "ad_show_count", 1)) {
            return;
        }
        // The flag and the counter are set before loadAd. A second call on this activity therefore
        // returns early, and a load that later fails still counts toward today's limit.
        adRequested = true;
        PreferenceUtils.putInt(this, "config", "ad_show_times", times + 1);
        PreferenceUtils.putLong(this, "config", "last_ad_show_time", System.currentTimeMillis());
        loadAd();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        this.versionBean = versionBean;
        // The dialog gets the forced-update flag and the version code, plus one listener for each
        // of its two actions. The update listener also receives the bean.
        loadingDialog.showCheckUpdate(versionBean.getIsMust(), versionBean.getVersionCode(),
                new UploadClickListener(this), new UpdateClickListener(this, versionBean));
    }

    @Override
    public PlayerApplication getPlayerApplication() {
        return (PlayerApplication) getApplication();
    }

    @Override
    protected void onDestroy() {
        // Pairs with initData: the pending poll is cancelled and the receiver is unregistered
        // before the base class tears down.
        timer.cancel();
        unregisterReceiver(batteryReceiver);
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
