/*
 * Shows one video's detail page: it takes a file id from the launch intent, or from a link's
 * "data" query parameter, and asks the injected presenter for that video. The answer arrives in
 * showSearchResult, which either starts the embedded player or, on a mobile network, shows a
 * tap-to-play overlay first. The list of download variants is rebuilt from the downloader's task
 * records when a video arrives, when the page resumes and when the screen returns to portrait. A
 * download click passes a network check, a one-time storage-permission request and an optional
 * Wi-Fi-only confirmation before a task is queued. Native and player ads load alongside, and
 * pause, resume, stop and state saving are forwarded to the player.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.evsatix.common.util.StringUtils;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.MainActivity;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.common.ActivityHandler;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.player.models.impl.ReportActionModel;
import com.evsatix.player.player.view.PlaySourceView;
import com.evsatix.player.player.presenter.SearchPresenter;
import com.evsatix.player.player.util.PlayerUtils;
import com.evsatix.player.player.util.ShareHelper;
import com.evsatix.player.player.util.SubtitleManager;
import com.evsatix.player.player.util.ViewModePanel;
import com.evsatix.player.player.util.ZedPlayer;
import com.evsatix.player.player.util.subtitlesettings.PlayerSettingFragment;
import com.evsatix.player.player.util.subtitlesettings.ReportFragment;
import com.evsatix.player.player.views.SearchVideoView;
import com.evsatix.player.player.views.adapter.HotVideoAdapter;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.FullyLinearLayoutManager;
import com.evsatix.player.widget.adbanner.ActivityBanner;
import com.evsatix.player.widget.adbanner.BottmBanner;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

import javax.inject.Inject;

public class HotVideoDetailsActivity extends BaseActivity<PlaySourceView> implements View.OnClickListener,
        ReportFragment.ReportHost, PlayerSettingFragment.SettingsHost, ViewModePanel.ViewModeListener
        , SearchVideoView, HotVideoAdapter.OnDownloadClickListener {
    private static final int REQUEST_CODE = 1001;
    private static final int DELAY_MS = 60000;
    private static final int LONG_DELAY_MS = 600000;
    public static final long PLAYER_TIMEOUT = 500654080L;

    /**
     * Id of the video to show. It is set in initData(Bundle) and then read by initData() for the
     * presenter request and by the share action.
     */
    private String fileId;
    /**
     * True whenever the page was opened with a data Uri, even one without a "data" parameter;
     * finish() then always starts the main screen before closing.
     */
    private boolean fromUri = false;
    /**
     * Request code for the storage permission request. onRequestPermissionsResult matches on this
     * same field, so both sides stay in step if it changes.
     */
    private int writePermissionRequest = 1;

    /**
     * The loaded video. It stays null until showSearchResult receives a non-null bean, which is
     * why playback, reporting, download and refresh paths check it first.
     */
    SearchVideoBean searchVideoBean;
    /**
     * Both HUDs get the first chance at key events in onKeyDown. loadingHud is replaced by a new
     * instance whenever a mobile-network confirmation dialog is shown.
     */
    MoProgressHUD loadingHud, confirmHud;
    /**
     * Variant picked by the last download click. It is kept across the asynchronous permission
     * request so that startDownload can still use it after the grant arrives.
     */
    SearchVideoDownloadBean pendingDownload;
    private GoogleApiClient googleApiClient;
    /**
     * Row of the pending variant. updateDownloadButton changes only this row once the task has
     * been queued.
     */
    HotVideoAdapter.DownloadViewHolder downloadHolder;
    ActivityHandler playerCallback = new HotVideoDetailsMessageHandler(this, this);
    /**
     * Used only to post and remove orientationHelper.hideUiRunnable when the orientation changes.
     */
    Handler handler = new HotVideoHandler(this);
    /**
     * Receives the watched duration each time the page pauses after playback has started.
     */
    ReportActionModel playRecordManager = new ReportActionModel();
    @BindView(R.id.title_back)
    LinearLayout titleBack;

    private NativeAd nativeAd;
    @BindView(R.id.ad_choices_container)
    LinearLayout adChoicesContainer;
    HotVideoAdapter adapter;
    @Inject
    SearchPresenter searchPresenter;
    @BindView(R.id.erv_new_video)
    EmptyRecyclerView newVideoListView;
    /**
     * Created in onCreate. It supplies the runnable that hides the system UI in landscape.
     */
    PlayerUtils orientationHelper;

    @BindView(R.id.native_ad_media)
    MediaView fbMediaAd;
    @BindView(R.id.view_super_player)
    ZedPlayer zedPlayer;

    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.video_screen)
    FrameLayout video_screen;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.native_ad_title)
    TextView nativeAdTitle;
    @BindView(R.id.native_ad_icon)
    ImageView nativeAdIcon;
    @BindView(R.id.native_ad_call_to_action)
    Button nativeAdCallToAction;
    @BindView(R.id.ll_faceback)
    LinearLayout llFaceback;
    @BindView(R.id.tv_space)
    TextView tvSpace;

    @BindView(R.id.refresh)
    ScrollView refreshCSv;
    @BindView(R.id.mobile_layout)
    RelativeLayout mobile_layout;
    @BindView(R.id.mobile_play)
    ImageView mobile_play;
    @BindView(R.id.iv_ads_close)
    ImageView ivAdsClose;
    @BindView(R.id.rl_ads)
    RelativeLayout rlAds;

    @Override
    protected void initDependencies() {
        // Sets the layout and keeps the screen on for playback. Glide's in-memory image cache is
        // also cleared before this page loads its own images.
        setContentView(R.layout.activity_hot_video_details);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Glide.get(this).clearMemory();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientationHelper = new PlayerUtils(this);
        // System UI visibility changes are routed to a listener that holds this activity.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new HotVideoUiVisibilityListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent extra is the default id. A link's "data" parameter replaces it only when
        // non-empty, so a link with an empty parameter keeps the extra, which may be null.
        Intent intent = getIntent();
        fileId = intent.getStringExtra("fileId");
        Uri uri = intent.getData();
        if (uri != null) {
            String fid = uri.getQueryParameter("data");
            if (StringUtils.isNotEmpty(fid)) {
                fileId = fid;
            }
            fromUri = true;
        } else {
            fromUri = false;
        }

    }

    /**
     * Plain launch that passes the id as the "fileId" extra, which initData(Bundle) reads.
     */
    public static void launch(Context c, String fileId) {
        Intent intent = new Intent(c, HotVideoDetailsActivity.class);
        intent.putExtra("fileId", fileId);
        c.startActivity(intent);
    }

    /**
     * When clear is true, FLAG_ACTIVITY_NEW_TASK is set; Android requires this flag when the
     * context is not an Activity.
     */
    public static void launchWithFlags(Context context, String fileId, boolean clear) {
        Intent intent = new Intent(context, HotVideoDetailsActivity.class);
        if (clear) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("fileId", fileId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadingHud = new MoProgressHUD(this);
        confirmHud = new MoProgressHUD(this);
        // The adapter starts with no items. refreshDownloadState fills it through setItems once a
        // video with download variants has arrived.
        adapter = new HotVideoAdapter(this, null, this);
        newVideoListView.setAdapter(adapter);
        newVideoListView.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    final void loadBottomBanner() {
        // The same banner string resource fills all three placeholders of the ad URL format.
        String url = getString(R.string.ault_ad_url, getString(R.string.exo_play_banner), getString(R.string.exo_play_banner),
                getString(R.string.exo_play_banner));
        ActivityBanner ab = new ActivityBanner(this);
        BottmBanner bb = new BottmBanner(ab, url);
        bb.show(new HotVideoBannerListener(this));
    }


    public void initBus() {

        // Loads the player's center ad. initData calls this only when the connection is not a
        // mobile network.
        zedPlayer.loadCenterAd();

    }


    // Returns the first non-loopback IPv4 address, or an empty string.
    public String getLocalIpAddress() {
        // Walks every interface and each of its addresses in enumeration order and stops at the
        // first match. Any exception, such as a SocketException while listing interfaces, is
        // printed and the method falls through to the empty string.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // The views all share this activity as their listener, and onClick tells them apart by id.
        titleBack.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvVideoName.setOnClickListener(this);
        llShare.setOnClickListener(this);
        mobile_play.setOnClickListener(this);
        ivAdsClose.setOnClickListener(this);
    }

    @Override
    protected void initContentView() {
        // Injection must happen before the assignment below, since searchPresenter is null until
        // inject fills it; initData() then calls the presenter through the base class field.
        activityComponent.inject(this);
        presenter = searchPresenter;
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter's answer comes back through showSearchResult, not as a return value.
        presenter.showVideo(fileId);
        loadNativeAd();
        // On a mobile network the player's ad config is turned off and the center ad is skipped.
        // On any other type, or when no network is found, the center ad loads.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(HotVideoDetailsActivity.this);
        if (type != NetworkUtils.NetworkType.NET_MOBILE) {
            initBus();
        } else {
            zedPlayer.adConfig.enabled = false;
        }

    }
    private void loadNativeAd(){
        // The ad listener decides when the ad is shown; bindNativeAd copies this object's icon,
        // title, media and call-to-action into the views.
        nativeAd= new NativeAd(this, getString(R.string.fb_native_videodetail_bottom));
        nativeAd.setMediaViewAutoplay(true);
        nativeAd.setAdListener(new HotVideoAdListener(this));
        nativeAd.loadAd();
    }
    public void playLocalVideo() {
        // Reached from the mobile-network overlay's play button. It turns off the player's ads,
        // hides the overlay and starts playback with the small seek bar. With no video loaded yet,
        // it only logs.
        if (searchVideoBean != null) {
            zedPlayer.adConfig.enabled = false;
            mobile_layout.setVisibility(View.GONE);
            SeekBar minSeekBar = (SeekBar) findViewById(R.id.player_min_video_seekBar);

            zedPlayer.playVideo(searchVideoBean, minSeekBar);
        } else{
            Log.d("xixi","searchVideoBean ==null ");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (zedPlayer != null) {
            // Any pending hide-UI runnable is removed first, so a hide queued in landscape cannot
            // fire after the page is back in portrait.
            handler.removeCallbacks(orientationHelper.hideUiRunnable);

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait, the player frame takes the full screen width and a fixed height
                // from a dimension resource. The system UI is shown again, the download list is
                // refreshed and any open share board is closed.
                titleBack.setVisibility(View.VISIBLE);

                Point realDisplaySize = DensityUtil.getScreenSize(this.getBaseContext());


                ViewGroup.LayoutParams lp = video_screen.getLayoutParams();
                lp.height = getResources().getDimensionPixelSize(R.dimen.player_video_min_hight);
                lp.width = realDisplaySize.x;
                video_screen.setLayoutParams(lp);
                video_screen.requestLayout();

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                refreshDownloadState();

                ShareHelper.getInstance().closeShareBoard();

            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, the title bar is hidden and the player frame takes both screen
                // dimensions. The system UI is hidden through the posted runnable, and the
                // controls load their banner ad.
                titleBack.setVisibility(View.GONE);
                Point realDisplaySize = DensityUtil.getScreenSize(this.getBaseContext());

                ViewGroup.LayoutParams lp = video_screen.getLayoutParams();
                lp.height = realDisplaySize.y;
                lp.width = realDisplaySize.x;
                video_screen.setLayoutParams(lp);
                video_screen.requestLayout();

                handler.post(orientationHelper.hideUiRunnable);
                zedPlayer.controlView.loadBannerAd();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        zedPlayer.onPause();
        // Reports the watched span only when pauseTime is positive, later than playStartTime and a
        // video is loaded. For example, a start of 1000 and a pause of 61000 submit "60000" with
        // the video's location, file id and uid.
        if (zedPlayer.pauseTime > 0 && zedPlayer.pauseTime > zedPlayer.playStartTime && searchVideoBean != null) {
            playRecordManager.submitExtended(searchVideoBean.getLocation(), searchVideoBean.getFileId(),
                    searchVideoBean.getUid(), String.valueOf(zedPlayer.pauseTime - zedPlayer.playStartTime));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        zedPlayer.onResume();
        // Download states are re-read on every resume, so tasks that finished or started while the
        // page was hidden show their current state.
        refreshDownloadState();
    }

    @Override
    public void showSearchResult(SearchVideoBean bean) {
        // A null result shows an error toast and leaves any previously loaded video in place.
        if (bean != null) {
            searchVideoBean = bean;
            tvSpace.setVisibility(View.VISIBLE);
            // The share button appears only when the "shared_video_url" entry in the "config"
            // preferences is non-empty.
            if (StringUtils.isNotEmpty(SharedPrefs.getString(getApplicationContext(), "config", "shared_video_url"))) {
                llShare.setVisibility(View.VISIBLE);
            }
            SeekBar minSeekBar = (SeekBar) findViewById(R.id.player_min_video_seekBar);
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(HotVideoDetailsActivity.this);

            // On mobile data, playback waits for a tap on the overlay, which leads to
            // playLocalVideo. Otherwise playVideo is used when the ad config has extra options and
            // loadVideo when it does not.
            if (type == NetworkUtils.NetworkType.NET_MOBILE) {

                mobile_layout.setVisibility(View.VISIBLE);

            } else {
                if (zedPlayer.adConfig.extraOptions != null) {
                    zedPlayer.playVideo(bean, minSeekBar);
                } else {
                    zedPlayer.loadVideo(bean, minSeekBar);
                }
            }
            tvVideoName.setText(bean.getFileName());
            refreshDownloadState();
        } else {
            Toast.makeText(this, getString(R.string.error_code_other_failed), Toast.LENGTH_LONG).show();

        }

    }

    private void refreshDownloadState() {
        if (searchVideoBean != null) {
            // Each variant's state is set from the downloader's record for its destFileId. No
            // record means not existing, status -3 means finished, and it also takes the task's
            // path; any other status means in progress. A null or empty list leaves the adapter
            // untouched.
            List<SearchVideoDownloadBean> list = searchVideoBean.getDownloadUrl();
            if (list != null && !list.isEmpty()) {
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    SearchVideoDownloadBean bean = list.get(i);
                    DownloadTask task = DownloadUtil.getTaskInfo(bean.getDestFileId());
                    if (task != null) {
                        if (task.getStatus() == -3) {
                            bean.setDownloadedState(SearchVideoDownloadBean.DOWNLOAD_TASK_FINISH);
                            bean.setVideoPath(task.getPath());
                        } else {
                            bean.setDownloadedState(SearchVideoDownloadBean.DOWNLOAD_TASK_CONDUCT);
                        }
                    } else {
                        bean.setDownloadedState(SearchVideoDownloadBean.DOWNLOAD_TASK_NOT_EXISTENCE);
                    }
                }
                adapter.setItems(list);
            }
        }
    }

    @Override
    public void hideProgress() {
        // A presenter callback. Here it shows the loading HUD; showEmpty below is what dismisses
        // it.
        if (loadingHud != null) {
            loadingHud.showLoading();
        }

    }

    @Override
    public void showEmpty() {
        if (loadingHud != null) {
            loadingHud.dismiss();
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both back views leave through finish(), so the main-screen check applies. The share view
        // goes to the no-argument onDownloadClick, which shares a short link.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_share:
                onDownloadClick();
                break;
            case R.id.iv_ads_close:
                rlAds.setVisibility(View.GONE);
                break;
            case R.id.mobile_play:
                Log.d("xixi","mobile_play ");
                playLocalVideo();
                break;
            default:
                break;
        }
    }

    private void onDownloadClick() {
        // With no connection, or with an empty fileId, the tap is ignored without feedback.
        // Otherwise ShareHelper creates a short link for the id and reports back through the
        // callback.
        boolean a = NetworkUtils.isAnyNetworkConnected(HotVideoDetailsActivity.this);
        if (!a) {
            return;
        }
        if (StringUtils.isNotEmpty(fileId)) {
            ShareHelper.getInstance().shareShortUrl(this, fileId, new HotVideoDialogCallback(this));
        }
    }

    private void onPlayClick() {
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(HotVideoDetailsActivity.this);

        if (type == NetworkUtils.NetworkType.NET_MOBILE) {
            loadingHud = new MoProgressHUD(this);
            loadingHud.showTwoButton(getString(R.string.player_task_continue_bymobile),
                    getString(R.string.cancel),
                    new HotVideoDismissClickListener2(this),
                    getString(R.string.confirm),
                    new HotVideoPlayClickListener(this));

        } else {

            Intent intent = new Intent(this, PlayerMainActivity.class);
            searchVideoBean.setLocation(SearchVideoBean.LOCATION_HOTVIDEO);
            intent.putExtra("extar_video", new PlayBean(10113, searchVideoBean));
            startActivity(intent);
            loadingHud.dismiss();


        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The player is released and both ad objects are destroyed each time the page stops, not
        // only when it is destroyed.
        zedPlayer.release();

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fbMediaAd != null) {
            fbMediaAd.destroy();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Go back to the main screen when it is not running or the page was opened from a link
        if (!isActivityRunning(MainActivity.class) || fromUri) {
            Intent intent1 = new Intent(this, MainActivity.class);
            startActivity(intent1);
        }
        super.finish();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each HUD can consume the key first, and a consuming HUD ends handling with true.
        Boolean b1 = loadingHud.onKeyDown(keyCode, event);
        if (b1) return b1;
        b1 = confirmHud.onKeyDown(keyCode, event);
        if (b1) return b1;
        // Back in landscape rotates the player back to portrait instead of leaving. Back in
        // portrait goes through finish(), which may open the main screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!zedPlayer.portrait) {
                zedPlayer.toggleOrientation();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request code is handled. The grant is checked twice, first in the
        // result array and then against the live permission state. An empty result, for example
        // from a cancelled request, counts as denied and shows the toast.
        if (requestCode == writePermissionRequest) {
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                    // Resumes the download with the variant saved by the click before the
                    // permission request.
                    startDownload();
                } else {
                    Toast.makeText(this, getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void startDownload() {
        // Needs both a chosen variant and a loaded video. Nothing happens when the downloader
        // already knows a task for the variant's destFileId.
        if (!(pendingDownload == null || searchVideoBean == null)) {
            if (!DownloadUtil.isTaskExist(pendingDownload.getDestFileId(), true)) {
                // The Wi-Fi-only preference defaults to true, so on mobile data a user who never
                // changed it sees a continue/cancel dialog, and the dialog's listeners decide what
                // follows.
                if (SharedPrefs.getBoolean(this, "config", "only_download_by_wifi", true)
                        && NetworkUtils.getNetworkType(this)
                        == NetworkUtils.NetworkType.NET_MOBILE) {
                    loadingHud = new MoProgressHUD(this);
                    loadingHud.showTwoButton(getString(R.string.download__task_continue_bymobile),
                            getString(R.string.download__task_cancel),
                            new HotVideoDismissClickListener(this),
                            getString(R.string.download__task_continue),
                            new HotVideoDownloadClickListener(this));
                } else {
                    // The task parameters take the URL, name, size and destination id from the
                    // variant, and the file id and thumbnail from the video.
                    DownloadParamsEntity params = new DownloadParamsEntity();
                    params.setDownloadUrl(pendingDownload.getUrl());
                    params.setDestFileName(pendingDownload.getDestFileName());
                    params.setFileSize(pendingDownload.getFileSize());
                    params.setDestFileId(pendingDownload.getDestFileId());
                    params.setFileId(searchVideoBean.getFileId());
                    params.setThumbnailUrl(searchVideoBean.getImgUrl());
                    DownloadUtil.getInstance().addTask(params, 0);//添加到任务队列
                    // After queuing, the presenter's showError is called with the file id and the
                    // clicked row is switched to its downloading look.
                    presenter.showError(searchVideoBean.getFileId());
                    updateDownloadButton();
                }
            }
        }
    }

    final void updateDownloadButton() {
        // A null holder means no row was clicked, and nothing changes. The download button is
        // disabled and relabelled while the row's content view stays enabled.
        if (downloadHolder != null) {
            downloadHolder.download.setEnabled(false);
            downloadHolder.download.setText(getString(R.string.downloading));
            downloadHolder.content.setEnabled(true);
        }
    }

    @Override
    public void onItemClick(SearchVideoDownloadBean mDData) {
        Intent intent = new Intent(this, DownLoadMainActivity.class);
        // The downloads page gets a "notice" extra of 1 for a finished variant and 0 for every
        // other state.
        if (mDData.getDownloadedState() == SearchVideoDownloadBean.DOWNLOAD_TASK_FINISH) {
            intent.putExtra("notice", 1);
        } else {
            intent.putExtra("notice", 0);
        }

        this.startActivity(intent);
    }

    @Override
    public void onDownloadClick(SearchVideoDownloadBean bean, HotVideoAdapter.DownloadViewHolder holder) {

        // Clicks are ignored while no network is connected.
        if (NetworkUtils.isAnyNetworkConnected(HotVideoDetailsActivity.this)) {

            // A finished variant is played from its stored path after the permission check passes.
            // No new task is created.
            if (bean.getDownloadedState() == SearchVideoDownloadBean.DOWNLOAD_TASK_FINISH) {
                if (DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                    DownloadUtil.playFile(this, bean.getVideoPath());
                }
            } else {
                // Holder and variant are saved before any permission request, because the grant
                // arrives later in onRequestPermissionsResult.
                downloadHolder = holder;
                pendingDownload = bean;
                if (!DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                    // The system permission request is made only once, tracked by a stored flag.
                    // On later clicks without permission, the app's own permission dialog is shown
                    // instead.
                    if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                        DownloadUtil.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                this, writePermissionRequest);
                        FirstPermissionConfig.setFirstWriteSdPermission(true);
                    } else {
                        DownloadUtil.showPermissionDialog(this);
                    }
                } else {
                    startDownload();
                }
            }
        }
    }


    @Override
    public void onDismiss() {
        // When a settings panel closes, 5000 is passed to the player's showControls.
        zedPlayer.controlView.showControls(5000);
    }


    @Override
    public void onModeChanged(int mode) {
        zedPlayer.changeScreenMode(mode);
    }

    @Override
    public String getFileName() {

        return searchVideoBean.getFileName();
    }

    /**
     * Returns null until showSearchResult has stored a video.
     */
    @Override
    public SearchVideoBean getVideo() {

        return searchVideoBean;
    }

    @Override
    public SubtitleManager getSubtitleConfig() {
        return zedPlayer.subtitleManager;
    }

    @Override
    public void reloadSubtitle() {
        zedPlayer.refreshSubtitle();
    }

    @Override
    public void clearSubtitleTask() {
        zedPlayer.resetControls();
    }

    @Override
    public void updateSubtitleSettings(int colorMode, String color, int textSizeMode, int borderMode) {
        // Mode 1 sets the single subtitle view and mode 2 the left and right pair. Any other mode
        // leaves all three unchanged.
        if (colorMode == 1) {
            zedPlayer.controlView.subtitle.setText(color);
        } else if (colorMode == 2) {
            zedPlayer.controlView.subtitleLeft.setText(color);
            zedPlayer.controlView.subtitleRight.setText(color);

        }


        // A positive size is applied in sp to all three subtitle views; for example, 18 gives 18sp
        // text. Zero or a negative value keeps the current size.
        if (textSizeMode > 0) {
            zedPlayer.controlView.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeMode);
            zedPlayer.controlView.subtitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeMode);
            zedPlayer.controlView.subtitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeMode);
        }

        // Border mode 1 removes the stroke and mode 0 uses the width from the stroke dimension
        // resource; other values keep the current stroke.
        if (borderMode == 1) {
            zedPlayer.setStrokeWidth(0);
        } else if (borderMode == 0) {
            int StrokeWidth = getResources().getDimensionPixelSize(
                    R.dimen.player_StrokeTextView_stroke_w);
            zedPlayer
                    .setStrokeWidth(StrokeWidth);
        }
    }

    @Override
    public void onSeekStart() {
        // While the user drags, message 1 is cleared from the control view's handler and the
        // seeking flag is set.
        zedPlayer.controlView.seeking = true;
        zedPlayer.controlView.handler.removeMessages(1);
    }

    @Override
    public void onSeekEnd() {
        // Any queued message 1 is removed before a new one is sent after 1000 ms, so only one
        // stays pending.
        zedPlayer.controlView.handler.removeMessages(1);
        zedPlayer.controlView.seeking = false;
        zedPlayer.controlView.handler.sendEmptyMessageDelayed(1, 1000L);
    }

    public ZedPlayer getZedPlayer() {
        return zedPlayer;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Player state goes into the same bundle that onRestoreInstanceState hands back to the
        // player.
        zedPlayer.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        zedPlayer.restoreState(savedInstanceState);
    }

    final void bindNativeAd(){
        // Nothing is bound while no native ad exists.
        if (nativeAd!=null){
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
            fbMediaAd.setNativeAd(nativeAd);
            // The ad-choices view is added only to an empty container, so binding again does not
            // stack copies.
            if (adChoicesContainer.getChildCount()==0) {
                AdChoicesView adChoicesView = new AdChoicesView(getBaseContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
            }
            nativeAdTitle.setText(nativeAd.getAdTitle());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // The feedback layout is registered as the ad's interactive area, so taps on it count
            // as ad clicks.
            nativeAd.registerViewForInteraction(llFaceback);
        }
    }
}
