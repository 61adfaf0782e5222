/*
 * Hosts the download manager screen: a ViewPager of download-list fragments under a tab strip, a
 * storage usage bar, a speed and task-count line, and a bottom ad banner. The injected
 * DownloadCountPresenter becomes the base presenter and pushes results back through showProgress,
 * showSpeed and showTaskInfo, which rewrite tab titles and text views. onResume and onPause
 * bracket everything that runs while the screen is visible: two broadcast receivers, analytics
 * page tracking and the delayed ad-refresh work on facebookHandler or exoHandler, chosen by
 * adPlatform. The fragment on the current page is found by reading FragmentPagerAdapter's private
 * fragment manager and tag-naming method through reflection.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.facebook.ads.AdView;
import com.evsatix.player.advertisement.manager.AdManager;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.advertisement.request.impl.AdRequesterImpl;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base2.KeyHandler;
import com.evsatix.player.base2.PlaybackView;
import com.evsatix.player.common.ActivityHandler;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.models.db.entity.TorrentTaskEntity;
import com.evsatix.player.own.contract.ControlView;
import com.evsatix.player.own.presenter.DownloadCountPresenter;
import com.evsatix.player.own.views.TaskProgressView;
import com.evsatix.player.own.views.adapter.DownloadPagerAdapter;
import com.evsatix.player.own.views.impl.fragment.DownLoadAllFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadedFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadingFragment;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.widget.CPagerSlidingTabStrip;
import com.evsatix.player.widget.MProgressBar;
import com.evsatix.player.widget.adbanner.ActivityBanner;
import com.evsatix.player.widget.adbanner.BottmBanner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DownLoadMainActivity extends BaseActivity<ControlView> implements TaskProgressView {
    /**
     * Sent to exoHandler from onResume and removed from its queue in onPause.
     */
    private static final int MSG_REFRESH = 0x03E9;
    /**
     * Cleared from adTimeoutHandler's queue in onPause.
     */
    private static final int MSG_AD_TIMEOUT = 0x271E;
    private static final int REQUEST_DELAY = 5000;

    /**
     * Injected in initContentView and then installed as the base presenter.
     */
    @Inject
    DownloadCountPresenter downloadPresenter;
    @BindView(R.id.tabs)
    CPagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.pager)
    ViewPager viewPager;
    /**
     * Created in initViews; findCurrentFragment, and so onKeyDown and getVideo, need it set first.
     */
    DownloadPagerAdapter pagerAdapter;
    @BindView(R.id.tv_download_num)
    TextView downloadingNum;
    @BindView(R.id.tv_download_speed)
    TextView downloadSpeed;
    @BindView(R.id.tv_useed)
    TextView tvSDUsed;
    @BindView(R.id.tv_total)
    TextView tvSDTotal;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.mpb_inter)
    MProgressBar sdCardMprogressBar;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.ab_hide)
    ImageView abHide;
    AdView adView;
    long adRequestTime = 0;
    long refreshIntervalMs = 200;
    /**
     * Chooses which handler onResume schedules on; loadBanner sets it back to FACEBOOK.
     */
    AppConstants.ShareTarget adPlatform = AppConstants.ShareTarget.FACEBOOK;
    /**
     * Stays 0 until the first onPause, so the first onResume sees a very large gap and schedules
     * its ad work with no delay.
     */
    private long lastPauseTime;

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * When the visible fragment is a KeyHandler that reports the key as consumed, false is
     * returned without passing the event to super; otherwise the base handling applies, and a null
     * fragment fails the instanceof check.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment playbackView = findCurrentFragment(viewPager, pagerAdapter);
        if (playbackView instanceof KeyHandler) {
            if (((KeyHandler) playbackView).isConsumed()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from every onResume and balanced by onPause unregistering both receivers; that
     * pairing must hold, because Android throws when a receiver that is not registered is
     * unregistered.
     */
    private void registerReceivers() {
        IntentFilter storageFilter = new IntentFilter();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BT_UPDATE_PROGRESS");
        intentFilter.addAction("HTTP_UPDATE_PROGRESS");
        registerReceiver(progressReceiver, intentFilter);
        // install storage receiver
        storageFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        storageFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        storageFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        storageFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        storageFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        storageFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // Media mount and removal broadcasts carry a file: URI, so without this data scheme the
        // filter would match none of them.
        storageFilter.addDataScheme("file");
        registerReceiver(mediaReceiver, storageFilter);
    }

    final void reloadSubtitle() {
        presenter.showEmpty();
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_download_main);
    }

    /**
     * Injection has to run before the assignment, or presenter would be set to a null field.
     */
    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = downloadPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Delete and banner-hide clicks go through listener objects that hold this activity.
        ivDelete.setOnClickListener(new OpenDeleteTaskClickListener(this));
        abHide.setOnClickListener(new HideBannerClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 triggers a refresh of the current page; other codes are ignored.
        switch (requestCode) {
            case 2000:
                getVideo();
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        pagerAdapter = new DownloadPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        // The tab strip reads its pages and titles from the pager, so it is attached after the
        // adapter is set.
        pagerSlidingTabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: a pause followed by a resume 30000 ms later gives diff 30000 and delay 90000; a
        // gap of 120000 ms or more keeps delay at 0, so the work runs at once.
        long delay = 0;
        long diff = System.currentTimeMillis() - lastPauseTime;
        // wait until two minutes have passed since the last pause
        if (adPlatform == AppConstants.ShareTarget.FACEBOOK) {
            // Pending work is removed before posting so repeated resumes leave a single scheduled
            // refresh.
            facebookHandler.removeCallbacks(facebookTimeoutTask);
            if (diff < 120000L) {
                delay = 120000L - diff;
            }
            facebookHandler.postDelayed(facebookTimeoutTask, delay);
        } else if (adPlatform == AppConstants.ShareTarget.EXO) {
            exoHandler.removeMessages(MSG_REFRESH);
            if (diff < 120000L) {
                delay = 120000L - diff;
            }
            exoHandler.sendEmptyMessageDelayed(MSG_REFRESH, delay);
        }


        // Starts Umeng page tracking under a fixed page name; onPause ends it with the same name.
        com.umeng.analytics.MobclickAgent.onPageStart("下载管理");
        // A notice extra selects the opening tab, with 0 used when the extra holds no int.
        if (getIntent().hasExtra("notice")) {
            int index = getIntent().getIntExtra("notice", 0);
            viewPager.setCurrentItem(index);
        }

        // Each resume drives the presenter through showProgress, showEmpty and hideProgress in
        // that order.
        presenter.showProgress();
        presenter.showEmpty();
        presenter.hideProgress();


        registerReceivers();
        // After the receivers are registered, the visible fragment is told to reload through
        // onLinkCreated.
        getVideo();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    final void initBus() {
        // Loads a banner for the placement id held in the string resource; results come back
        // through FbBannerCallback.
        AdManager.getInstance().loadBannerAd(getString(R.string.fb_banner_download_bottom), new FbBannerCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the pause time for onResume's two-minute check, then cancels every pending ad
        // callback and message so none fires while the screen is hidden.
        lastPauseTime = System.currentTimeMillis();
        facebookHandler.removeCallbacks(facebookTimeoutTask);
        exoHandler.removeMessages(MSG_REFRESH);
        adTimeoutHandler.removeMessages(MSG_AD_TIMEOUT);

        com.umeng.analytics.MobclickAgent.onPageEnd("下载管理");

        unregisterReceiver(progressReceiver);
        unregisterReceiver(mediaReceiver);


    }



    /**
     * Does nothing when no fragment is found, for example before the pager has created its current
     * page; a found fragment is used as a PlaybackView.
     */
    public void getVideo() {
        PlaybackView playbackView = (PlaybackView) findCurrentFragment(viewPager, pagerAdapter);
        if (playbackView != null) {
            playbackView.onLinkCreated();
        }
    }

    /**
     * Pushes one task record to every download-list fragment held by the adapter's fragment
     * manager, not only the visible one. The manager is reached by reflection on the adapter's
     * direct superclass, so the adapter must extend FragmentPagerAdapter directly. A null entry in
     * the fragment list fails each instanceof check and is skipped, and any reflection error is
     * printed and the update dropped.
     */
    void updateFragments(ViewPager pager, FragmentPagerAdapter pagerAdapter, TaskInfoEntity taskInfo, TorrentTaskEntity torrentTask) {
        Field field;
        try {
            pagerAdapter.getClass().getSuperclass().getDeclaredMethod("makeFragmentName",
                    new Class[]{int.class, long.class});
            field = pagerAdapter.getClass().getSuperclass().getDeclaredField("mFragmentManager");
            field.setAccessible(true);
            FragmentManager fragmentManager = (FragmentManager) field.get(pagerAdapter);
            List<Fragment> fragmentList = fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if ((fragment instanceof DownLoadAllFragment || fragment instanceof DownLoadingFragment || fragment instanceof DownLoadedFragment)) {
                    ((PlaybackView) fragment).showRecord(taskInfo, torrentTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A nonzero getSeeds gives a speed line of getEta formatted as a size plus "/S"; zero shows
     * the empty-task string instead. Both branches put the same count into the task-number
     * template, so zero tasks still reads as a count of 0.
     */
    void refreshDownloadStats(TaskInfoEntity taskInfo) {
        String speed;
        String tips;
        if (taskInfo.getSeeds() != 0) {
            tips = String.format(getString(R.string.download_task_num), taskInfo.getSeeds());
            speed = FileUtils2.formatSize(taskInfo.getEta()) + "/S";
        } else {
            speed = getString(R.string.download__task_empty);
            tips = String.format(getString(R.string.download_task_num), taskInfo.getSeeds());
        }
        downloadSpeed.setText(speed);
        downloadingNum.setText(tips);
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives the fragment at the pager's current item by
     * invoking the static makeFragmentName(viewId, id) with a null receiver, then looks that tag
     * up in the adapter's private mFragmentManager. The position is passed as the item id, which
     * matches only while the adapter keeps the default getItemId. Any reflection failure is
     * printed and null is returned, which callers treat as no fragment.
     */
    private Fragment findCurrentFragment(ViewPager pager, FragmentPagerAdapter pagerAdapter) {
        Method method;
        Field field;
        Fragment fragment = null;
        try {
            method = pagerAdapter.getClass().getSuperclass().getDeclaredMethod("makeFragmentName",
                    new Class[]{int.class, long.class});
            field = pagerAdapter.getClass().getSuperclass().getDeclaredField("mFragmentManager");
            field.setAccessible(true);
            FragmentManager fragmentManager = (FragmentManager) field.get(pagerAdapter);
            method.setAccessible(true);
            fragment = fragmentManager.findFragmentByTag((String) method.invoke(null,
                    new Object[]{pager.getId(), Long.valueOf(pager.getCurrentItem())}));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void showProgress(int total, int progress, int completeNum) {
        List<String> titleList = new ArrayList<>();
        // Titles are rebuilt from the counts; example: progress 2 and completeNum 5 give titles
        // ending in (2) and (5).
        titleList.add(getString(R.string.downloading) + "(" + progress + ")");
        titleList.add(getString(R.string.downloaded) + "(" + completeNum + ")");
        pagerAdapter.setTitles(titleList);
        // The strip does not see the adapter's new titles until it is told to redraw.
        pagerSlidingTabStrip.notifyDataSetChanged();
    }

    @Override
    public void showSpeed(long sdUseed, long sdTotal) {
        tvSDUsed.setText(DurationFormatter.formatBytes(sdUseed) + " " + getString(R.string.setting_storage_used));
        tvSDTotal.setText(DurationFormatter.formatBytes(sdTotal) + " " + getString(R.string.setting_storage_left));

        // The bar's maximum is the used value plus the second value, which is labelled as storage
        // left. Example: 2 GB used and 6 GB left give a maximum of 8 GB and progress of 2 GB. When
        // the sum is 0 the bar keeps its old state, so a zero maximum is never set.
        long usedTotal = sdUseed + sdTotal;
        if (usedTotal > 0) {
            sdCardMprogressBar.setMaxProgress(usedTotal);
            sdCardMprogressBar.setDurProgress(sdUseed);
        }
    }

    @Override
    public void showTaskInfo(TaskInfoEntity taskInfo) {
        refreshDownloadStats(taskInfo);
    }

    /**
     * Returns without doing anything when the banner id string is empty or an anim_back_view sits
     * in the content frame. Otherwise it cancels the pending refresh task, fills the ad URL
     * template with the banner id three times, shows that URL in a bottom banner, and separately
     * sends an ad request carrying siteId and adPlatform "exo".
     */
    final void loadBanner() {
        if (TextUtils.isEmpty(getString(R.string.exo_download_banner)) || hasAnimBackView()) {
            return;
        }
        facebookHandler.removeCallbacks(facebookTimeoutTask);
        adPlatform = AppConstants.ShareTarget.FACEBOOK;
        String adUrl = null;
        adUrl = getString(R.string.ault_ad_url,
                getString(R.string.exo_download_banner),
                getString(R.string.exo_download_banner),
                getString(R.string.exo_download_banner)
        );
        BottmBanner bottmBanner = new BottmBanner(new ActivityBanner(this), adUrl);
        bottmBanner.show(new BannerListener(this));

        AdRequester requester = new AdRequesterImpl();
        Map<String, String> params = new HashMap<>();
        params.put("siteId", getString(R.string.exo_download_banner));
        params.put("adPlatform", "exo");
        requester.requestAd(params, new EmptyRequestCallback(this));
    }

    /**
     * Only direct children of the window's content frame are checked, not deeper descendants.
     */
    private boolean hasAnimBackView() {
        FrameLayout layout = (FrameLayout) getWindow().findViewById(android.R.id.content);
        boolean result = false;
        final int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            if (childAt.getId() == R.id.anim_back_view) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Field initializers run while the activity is constructed, before any lifecycle method, so
     * these objects exist by the time onResume registers or schedules them.
     */
    BroadcastReceiver progressReceiver = new DownloadProgressReceiver(this);

    Handler messageHandler = new MainActivityHandler(this);
    BroadcastReceiver mediaReceiver = new DelayedUpdateReceiver(this);

    /**
     * A Handler made during construction binds to the main thread's looper, so facebookTimeoutTask
     * runs on the UI thread.
     */
    Handler facebookHandler = new Handler();
    Runnable facebookTimeoutTask = new AdRefreshRunnable(this);

    ActivityHandler exoHandler = new RefreshMessageHandler(this, this);

    /**
     * onPause removes MSG_AD_TIMEOUT from this handler's queue.
     */
    ActivityHandler adTimeoutHandler = new AlwaysRefreshMessageHandler(this, this);


}
