/*
 * Hosts a video player screen: it picks a playback path from the type code of the PlayBean passed
 * in the launch intent, starts the IjkVideoView, and restores or saves the resume position,
 * display mode and subtitle choice through the history and video-type stores. The call order is
 * initData, which sets playBean, then initViews, which wires the controller and dispatches on the
 * type, and then the onResume/onPause pair. onResume seeks to resumeVideoPos and registers the
 * battery receiver, the brightness observer and the network listener; onPause records the
 * position, writes history and unregisters them. Subtitle state is shared through static fields of
 * SubtitleManager. Those fields are filled by the loaders below and cleared in resetPlayback and
 * onDestroy.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.kingzonetech.stereomediadetector.MediaDetector;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoPlayBean;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.models.impl.PlayFolderModelImpl;
import com.evsatix.player.own.presenter.PrivateFolderPresenter;
import com.evsatix.player.player.models.db.cache.PlayHistoryDao;
import com.evsatix.player.player.models.db.cache.VideoTypeDao;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.db.entity.PlayHistoryEntity;
import com.evsatix.player.player.models.db.entity.VideoTypeEntity;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.models.impl.ReportActionModel;
import com.evsatix.player.player.view.FolderItemView;
import com.evsatix.player.player.presenter.PlayFolderInfoPresenter;
import com.evsatix.player.player.scan.ScanManager;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.player.util.DeviceModelConfig;
import com.evsatix.player.player.util.FirstViewPopup;
import com.evsatix.player.player.util.HistoryRepository;
import com.evsatix.player.player.util.LoadingAnimation;
import com.evsatix.player.player.util.SubtitleList;
import com.evsatix.player.player.util.SubtitleManager;
import com.evsatix.player.player.util.ViewModePanel;
import com.evsatix.player.player.util.ZedMediaController;
import com.evsatix.player.player.util.subtitlesettings.PlayerSettingFragment;
import com.evsatix.player.player.util.subtitlesettings.ReportFragment;
import com.evsatix.player.player.views.PlayPositionView;
import com.evsatix.player.receiver.NetReceiver;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.json.JsonUtils;
import com.evsatix.player.widget.dialog.PlayShareDialog;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.player.IjkVideoView;
import com.evsatix.player.widget.player.StrokeTextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerMainActivity extends BaseActivity<FolderItemView> implements
        ReportFragment.ReportHost, PlayerSettingFragment.SettingsHost,
        ViewModePanel.ViewModeListener, PlayPositionView, NetReceiver.NetStateListener, PlayShareDialog.OnShareListener {

    /**
     * Intent extra key under which initData reads the parcelable PlayBean.
     */
    public static final String EXTRA_VIDEO = "extar_video";

    /**
     * displayMode values passed to updateVideoMode; the code also uses 2 as a third mode, which
     * has no constant.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_FULLSCREEN = 1;
    /**
     * Message code that MainHandler handles; onResume sends it 30 seconds after resuming and
     * onPause removes it.
     */
    public static final int MSG_BUFFER_CHECK = 10;

    /**
     * Set by applyVideoType, playSearchVideo, restoreFromHistory and changeDisplayMode; saved in
     * history and passed to updateVideoMode.
     */
    public int displayMode = MODE_NORMAL;
    /**
     * Resume position in milliseconds. onPause records it, onResume seeks to it, and the history
     * and reset paths overwrite it, using 0 to mean start from the beginning.
     */
    private long resumeVideoPos = 0;

    /**
     * Describes what is being played; its getType() code selects every branch in this class, so it
     * must not be null after initData.
     */
    public PlayBean playBean;
    /**
     * Only filled by restoreFromHistory from the stored JSON; getVideo returns it for types other
     * than 10113.
     */
    public SearchVideoBean searchBean = null;

    /**
     * Popup shown once per focus gain while the first-show preference is true; dismissed and
     * cleared in onPause and onDestroy.
     */
    public FirstViewPopup tipOverlay;

    @Inject
    PlayFolderInfoPresenter presenter2;

    /**
     * Created lazily on the first playSearchVideo call.
     */
    ReportActionModel statsReporter = null;
    @Inject
    PrivateFolderPresenter recordManager;
    @BindView(R.id.loading_LinearLayout)
    RelativeLayout mLoadingLayout;

    @BindView(R.id.player_loading)
    ImageView player_loading;
    @BindView(R.id.surface_view)
    IjkVideoView mVideoView;

    /**
     * Network dialog kept so that onNetStateChanged does not stack a second disconnect dialog on a
     * visible one.
     */
    MoProgressHUD progressHud;

    @BindView(R.id.player_subtitle)
    StrokeTextView player_subtitle;
    @BindView(R.id.player_subtitle_l)
    StrokeTextView player_subtitle_l;
    @BindView(R.id.player_subtitle_r)
    StrokeTextView player_subtitle_r;
    @BindView(R.id.add_view)
    FrameLayout add_view;

    public StrokeTextView getPlayerSubtitleL() {
        return player_subtitle_l;
    }

    public StrokeTextView getPlayerSubtitleR() {
        return player_subtitle_r;
    }

    public StrokeTextView getPlayerSubtitle() {
        return player_subtitle;
    }

    public FrameLayout getAddView() {
        return add_view;
    }

    public ZedMediaController mediaController;
    public String searchBeanJson;

    /**
     * Posted by scheduleHideTask and removed by cancelHideTask; both go through handler, so they
     * act on the same queue.
     */
    Runnable hideControlsTask = new SpeedUpdateRunnable(this);
    /**
     * Posted once at the end of initDependencies, so it runs after the current setup message
     * finishes.
     */
    Runnable setupTask = new HideSystemUiRunnable(this);

    /**
     * Created in initDependencies before any post or send, so every later use depends on that
     * method having run.
     */
    MainHandler handler;

    /**
     * Set after the superclass has handled back.
     */
    private boolean backPressed = false;
    /**
     * Guards against unregistering the battery receiver and brightness observer twice, since both
     * onPause and onDestroy try; onResume resets it to false.
     */
    private boolean receiverUnregistered = false;


    FrameLayout adContainer;
    LinearLayout bannerContainer;

    ImageView hideAdButton;

    AdView adView;

    /**
     * Must run after setContentView in initDependencies, because the views are looked up by id in
     * the inflated layout.
     */
    protected void initAdViews() {
        adContainer = findViewById(R.id.facebook_ad_contain);
        bannerContainer = findViewById(R.id.banner_container);
        hideAdButton = findViewById(R.id.facebook_ab_hide);

        hideAdButton.setOnClickListener(new HideViewClickListener(this));
    }


    /**
     * Loads the banner once. It is called from both initListeners and initViews, and the null
     * check makes the second call return at once. The view is destroyed in onDestroy.
     */
    protected void loadBannerAd() {
        if (adView != null) return;
        adView = new AdView(this, getString(R.string.fb_banner_play_bottom), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd();
    }

    @Override
    protected void initContentView() {
        // Injection must happen before the assignment, which copies the injected presenter into
        // the base class field.
        activityComponent.inject(this);
        presenter = presenter2;
    }

    @Override
    protected void initDependencies() {
        // A stored language value other than 0 makes the activity switch to the application's
        // locale before inflating.
        if (PreferenceUtils.getInt(this, "config", "app_language_") != 0) {
            PlayerApplication app = (PlayerApplication) getApplication();
            setLocale(app.getLocale());
        }

        // The native player libraries are loaded before any video view is used; native_profileEnd
        // in onDestroy pairs with the profileBegin call.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        // The fullscreen flag is set before setContentView so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.facebook_activity_play_main);

        initAdViews();

        Glide.get(this).clearMemory();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler = new MainHandler(this);
        getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        // The system UI listener above and this post both need the handler created just before
        // them.
        handler.post(setupTask);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Starts the asynchronous folder load for types 10112 and 10114; other types load nothing.
        loadFolderForType();
        loadBannerAd();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read back in onRestoreInstanceState.
        outState.putInt("display_mode", displayMode);
        outState.putLong("resumeVideoPos", resumeVideoPos);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to -1 if the key is missing, a value matching none of the display mode
        // branches.
        displayMode = savedInstanceState.getInt("display_mode", -1);
        resumeVideoPos = savedInstanceState.getLong("resumeVideoPos", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The extra takes priority; the intent data URI is used only when no PlayBean was passed.
        playBean = getIntent().getParcelableExtra(EXTRA_VIDEO);

        if (playBean == null) {
            Uri data = getIntent().getData();

            if (data == null) {
                finish();
            }
            // An intent with only a URI is played as type 10116 with a fresh SearchVideoBean and a
            // play count of 0, which makes initViews take the local URI path.
            playBean = new PlayBean(10116, new SearchVideoBean());
            playBean.setUri(data);
            playBean.getSearchVideoBean().setPlayTimes(0);
        }

        if (playBean == null) {
            finish();
        } else if (playBean.getType() == 10113 && !NetworkUtils.isAnyNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.player_miss_network), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reopens playback at the same position: the position is read before stopPlayback, the loading
     * view is shown until the new source prepares, and seekTo is issued before start.
     */
    public void restartWithPath(int subtitleId, String path) {
        long currentPosition = mVideoView.getCurrentPosition();
        mVideoView.stopPlayback();
        mediaController.hide();
        showLoading();
        mVideoView.setVideoPath(path);
        mVideoView.seekTo(currentPosition);
        mVideoView.start();
    }

    /**
     * Wires the controller and the player callbacks. initViews calls it before any branch that
     * touches mediaController, so it must stay first there.
     */
    public void setupPlayer() {
        mediaController = ((ZedMediaController) findViewById(R.id.mediacontroller));
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnPreparedListener(new PreparedListener(this));
        mVideoView.setOnInfoListener(new PlaybackInfoListener(this));
        mVideoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        mVideoView.setOnErrorListener(new PlaybackErrorListener(this));
        mediaController.setOnNextPreListener(new MediaControllerListener(this));
    }

    /**
     * Follows changes to the system brightness setting and mirrors them into the application and
     * the controller. It is registered in onResume and unregistered in onPause or onDestroy.
     */
    public class BrightnessObserver extends ContentObserver {

        public BrightnessObserver() {
            // The Handler is created when the activity is constructed, so change callbacks arrive
            // on that thread's looper.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                // The system value runs from 0 to 255 and is scaled to 0..1; for example 128 gives
                // 128 / 255 ≈ 0.502. onDestroy stores the last value in preferences.
                float brightness = Settings.System.getInt(getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
                PlayerApplication.getInstance().brightness = brightness;
                mediaController.setBrightness(brightness);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a final history record that stores the duration as the position for most types, then
     * finishes when asked. finish is reached only from the else branch, so for types outside that
     * list doFinish has no effect.
     */
    public void saveHistory(boolean doFinish) {
        if (playBean.getType() != 10113 && playBean.getType() != 10116 && playBean.getType() != 10118
                && 10115 != playBean.getType() && playBean.getType() != 10117 && playBean.getType() != 10119) {
            // Type 10114 writes nothing here; its progress is kept through updateWatchProgress.
            if (playBean.getType() != 10114) {
                // The first directory item is cast to CacheVideoEntity, so this branch requires
                // such an item at index 0.
                CacheVideoEntity mediaItem = (CacheVideoEntity) playBean.getVideoDirectory().getItems().get(0);

                HistoryRepository.saveHistory(mVideoView.getUri().toString(),
                        Long.valueOf(mVideoView.getDuration()),
                        Long.valueOf(mVideoView.getDuration()),
                        playBean.getDescType(), displayMode, 10116,
                        Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                        mediaItem.getPath(), null, null, videoDimension, subtitleManager.getSubtitleId(),
                        subtitleManager.getState(), subtitleManager.getEnabledFlag());
            }
        } else {

            if (playBean.getType() == 10113) {
                // The whole search bean is stored as JSON so restoreFromHistory can rebuild it
                // into searchBean later.
                String searchJson = JsonUtils.toJson(playBean.getSearchVideoBean());
                HistoryRepository.saveHistory(mVideoView.getUri().toString(),
                        Long.valueOf(mVideoView.getDuration()), Long.valueOf(mVideoView.getDuration()),
                        playBean.getDescType(),
                        displayMode, 10113,
                        Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                        playBean.getSearchVideoBean().getLittleImgUrl(),
                        playBean.getSearchVideoBean().getFileId(), searchJson, videoDimension, subtitleManager.getSubtitleId(),
                        subtitleManager.getState(), subtitleManager.getEnabledFlag());
            } else if (playBean.getType() == 10119) {
                // History-launched playback updates the record it was opened from instead of
                // building a new one, so its other fields such as playUri and playFileId are kept.
                playBean.historyBean.playDate = System.currentTimeMillis() / 1000;
                playBean.historyBean.seekTime = mVideoView.getDuration();
                playBean.historyBean.totalTime = mVideoView.getDuration();
                playBean.historyBean.playMode = displayMode;
                playBean.historyBean.videoSdHd = playBean.getDescType();
                playBean.historyBean.videoSubtitle = subtitleManager.getSubtitleId();
                playBean.historyBean.subtitleIndex = subtitleManager.getState();
                playBean.historyBean.subtitleState = subtitleManager.getEnabledFlag();
                HistoryRepository.saveHistory(playBean.historyBean);
            } else if (10115 == playBean.getType()) {
                // Shared files are keyed by the record's path. Unlike the other branches, this one
                // stores the current position rather than the duration.
                ShareFileEntity record = playBean.getVideoDirectory().getShareFile();
                HistoryRepository.saveHistory(record.getPath(),
                        Long.valueOf(mVideoView.getDuration()),
                        Long.valueOf(mVideoView.getCurrentPosition()), playBean.getDescType(),
                        displayMode, 10116,
                        Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                        record.getPath(), null, null, videoDimension, subtitleManager.getSubtitleId(),
                        subtitleManager.getState(), subtitleManager.getEnabledFlag());
            } else {
                HistoryRepository.saveHistory(mVideoView.getUri().toString(),
                        Long.valueOf(mVideoView.getDuration()),
                        Long.valueOf(mVideoView.getDuration()),
                        playBean.getDescType(), displayMode, 10116,
                        Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                        mVideoView.getUri().toString(), null, null, videoDimension, subtitleManager.getSubtitleId(),
                        subtitleManager.getState(), subtitleManager.getEnabledFlag());
            }

            if (doFinish) {
                finish();
            }
        }
    }

    /**
     * Sets displayMode from a mode request. Type 1 gives MODE_NORMAL for a video of dimension 3
     * and mode 2 otherwise; type 2 always gives MODE_FULLSCREEN, with catetory 0 mapping to
     * variant 1 and any other value to 2; type 3 gives mode 2. For example, type 1 with
     * videoDimension 2 yields updateVideoMode(2, 1, 2).
     */
    public void changeDisplayMode(int type, int catetory) {
        if (type == 1) {
            if (videoDimension == 3) {
                displayMode = MODE_NORMAL;
                mVideoView.updateVideoMode(displayMode, 1, videoDimension);
            } else {
                displayMode = 2;
                mVideoView.updateVideoMode(displayMode, 1, videoDimension);
            }
        } else if (type == 2) {
            displayMode = PlayerMainActivity.MODE_FULLSCREEN;
            if (catetory == 0) {
                mVideoView.updateVideoMode(displayMode, 1, videoDimension);
            } else {
                mVideoView.updateVideoMode(displayMode, 2, videoDimension);
            }
        } else if (type == 3) {
            displayMode = 2;
            mVideoView.updateVideoMode(displayMode, 1, videoDimension);
        }
    }

    /**
     * Only the values 2 and 3 are assigned in this class. Value 3 is what enables the fullscreen
     * or normal branches; 2 is the default, restored whenever a new source starts.
     */
    public int videoDimension = 2;

    /**
     * Chooses dimension and mode from a stored video type. With no record, or one that does not
     * match the detector constant, the result is dimension 2 and mode 2. A matching record gives
     * dimension 3, with MODE_FULLSCREEN on devices where DeviceModelConfig.matched is true and
     * MODE_NORMAL elsewhere.
     */
    protected void applyVideoType(VideoTypeEntity playVideoType) {
        if (playVideoType == null) {
            videoDimension = 2;
            displayMode = 2;
            mediaController.setModeNormal();
        } else {
            if (DeviceModelConfig.matched) {
                if (playVideoType.playVideoType == MediaDetector.c) {
                    videoDimension = 3;
                    displayMode = PlayerMainActivity.MODE_FULLSCREEN;
                    mediaController.setModeFull();
                } else {
                    videoDimension = 2;
                    displayMode = 2;
                    mediaController.setModeNormal();
                }
            } else {
                if (playVideoType.playVideoType == MediaDetector.c) {
                    videoDimension = 3;
                    displayMode = PlayerMainActivity.MODE_NORMAL;
                    mediaController.setModeNormal();
                } else {
                    videoDimension = 2;
                    displayMode = 2;
                    mediaController.setModeNormal();
                }
            }
        }
    }

    /**
     * Every local playback path goes through this hook after the URI is set.
     */
    protected void refreshVideoType(VideoTypeEntity playVideoType) {
        applyVideoType(playVideoType);
    }

    /**
     * Looks up the stored video type by the play URI; a missing record falls back to dimension 2
     * and mode 2.
     */
    protected void applyVideoTypeByPath(String path) {
        VideoTypeEntity playVideoType = VideoTypeDao.
                getInstance().queryByUrl(path);
        applyVideoType(playVideoType);
    }

    /**
     * Runs only when the first subtitle entry has both a file path and a file id. It appends all
     * entries to the static list, creating the list if needed, selects index 0, stores the list as
     * JSON as the subtitle id, and then fetches or loads the file.
     */
    public void loadSubtitles(SearchVideoBean searchVideoBean) {
        List<SubtitlesBean> videoSubtitles = searchVideoBean.getSubtitles();

        if (videoSubtitles != null && videoSubtitles.size() > 0 && videoSubtitles.get(0) != null
                && videoSubtitles.get(0).getFilePath() != null && videoSubtitles.get(0).getSubtitleFileId() != null) {
            if (SubtitleManager.subtitleList == null) {
                SubtitleManager.subtitleList = new SubtitleList();
                SubtitleManager.subtitleList.subtitles = new ArrayList<>();
            }
            // addAll appends, so entries left from a previous video stay in the list unless
            // resetPlayback or onDestroy has cleared it first.
            SubtitleManager.subtitleList.subtitles.addAll(videoSubtitles);
            subtitleManager.setState(0);
            subtitleManager.setSubtitleId(JsonUtils.toJson(SubtitleManager.subtitleList));
            prepareSubtitle();
        }
    }

    /**
     * Loads a subtitle file that is already on disk. Any earlier load subscription on the
     * controller is cancelled first so that two loads never feed the same views.
     */
    public void loadSubtitleFile(String subtitleLocalZipPath) {
        if (mediaController.subscription != null) {
            mediaController.subscription.unsubscribe();
            mediaController.subscription = null;
        }
        SubtitleManager.downloading = true;
        Observable<Long> observable = SubtitleManager.loadSubtitleFromPath(subtitleLocalZipPath);
        mediaController.subscription = observable.subscribe(new DurationSubscriber(this));
    }

    /**
     * Returns the first entry with a non-empty URL whose descType is 1 when defaultHd is true, or
     * 2 when it is false, and null if none matches. The ternary parses as (descType == 1 &&
     * defaultHd) ? urlCheck : (descType == 2 && !defaultHd && urlCheck).
     */
    protected SearchVideoPlayBean choosePlayBean(List<SearchVideoPlayBean> playUrl, boolean defaultHd) {
        SearchVideoPlayBean playBean = null;

        for (int i = 0; i < playUrl.size(); i++) {
            playBean = playUrl.get(i);
            if (playBean.getDescType() == 1 && defaultHd ? (playBean.getUrl() != null && !playBean.getUrl().isEmpty())
                    : (playBean.getDescType() == 2 && !defaultHd && playBean.getUrl() != null && !playBean.getUrl().isEmpty())) {
                return playBean;
            }
        }
        return null;
    }

    /**
     * Picks the stream URL, preferring descType 1 and falling back to 2, and finishes the activity
     * if the list is empty or neither kind has a URL. It then records which kind was chosen and
     * computes the resume point from the history stored under the file id.
     */
    protected void loadSearchVideo(boolean defaultHd) {
        SearchVideoBean searchVideoBean = playBean.getSearchVideoBean();
        List<SearchVideoPlayBean> playUrl = searchVideoBean.getPlayUrl();

        if (playUrl == null || playUrl.size() <= 0) {
            finish();
            return;
        }

        SearchVideoPlayBean playBean = choosePlayBean(playUrl, defaultHd);

        if (playBean == null) {
            playBean = choosePlayBean(playUrl, !defaultHd);
        }

        if (playBean == null) {
            finish();
            return;
        }

        mVideoView.setVideoPath(playBean.getUrl());
        mediaController.setFileName(searchVideoBean.getFileName());

        // playBean here is the local variable; this.playBean is the activity's bean whose desc
        // type is saved into history.
        if (playBean.getDescType() == 2) {
            this.playBean.setDescType(2);
        } else {
            this.playBean.setDescType(1);
        }

        PlayHistoryEntity playHistory = PlayHistoryDao.getInstance().
                findByFileId(searchVideoBean.getFileId());

        if (playHistory != null) {
            // A position less than 0, within 5000 ms of the end, or past the total restarts from
            // 0. For example, seekTime 100000 with totalTime 103000 is 3000 ms from the end and
            // gives 0, while seekTime 60000 of 120000 resumes at 60000.
            if (playHistory.seekTime < 0 || (playHistory.totalTime >= playHistory.seekTime
                    && playHistory.totalTime - playHistory.seekTime <= 5000)) {
                resumeVideoPos = 0;
            } else if (playHistory.totalTime < playHistory.seekTime) {
                resumeVideoPos = 0;
            } else {
                resumeVideoPos = playHistory.seekTime;
            }
        } else {
            resumeVideoPos = 0;
        }
    }

    /**
     * Starts a download-and-extract of the subtitle archive, cancelling any earlier one held in
     * retrySubscription so only the latest result reaches ParseResultSubscriber.
     */
    public void downloadSubtitle(String fileUrl, String localZipPath, String extractDirPath) {
        if (subtitleManager.retrySubscription != null) {
            subtitleManager.retrySubscription.unsubscribe();
            subtitleManager.retrySubscription = null;
        }

        SubtitleManager.downloading = true;
        Observable<String> observable = SubtitleManager.downloadAndExtractSubtitle(fileUrl, localZipPath, extractDirPath);

        subtitleManager.retrySubscription = observable.subscribe(new ParseResultSubscriber(this));
    }

    /**
     * Always uses entry 0 of the static list, so the list must be non-empty. It reuses an
     * extracted .srt file when both the archive and its extract folder exist, and otherwise
     * downloads the archive again.
     */
    public void prepareSubtitle() {
        SubtitlesBean videoSubtitle = SubtitleManager.subtitleList.subtitles.get(0);
        if (videoSubtitle != null && videoSubtitle.getFilePath() != null && videoSubtitle.getSubtitleFileId() != null) {
            if (SubtitleManager.cacheDir == null) {
                // The cache path is built once and kept in a static field; later calls reuse it.
                SubtitleManager.cacheDir = SubtitleManager.getCacheDirectory(getApplicationContext()) + "subtitle" + File.separator;
            }
            if (SubtitleManager.cacheDir != null) {
                subtitleManager.setEnabled(true);

                // Archive and extract folder are both named after the subtitle file id; an id of
                // 42 gives <cacheDir>42.zip and the folder <cacheDir>42.
                String localZipPath = SubtitleManager.cacheDir + videoSubtitle.getSubtitleFileId() + ".zip";
                File cacheDirectory2 = new File(SubtitleManager.cacheDir);
                if (!cacheDirectory2.exists()) {
                    cacheDirectory2.mkdirs();
                }
                String extractDirPath = SubtitleManager.cacheDir + videoSubtitle.getSubtitleFileId();
                File dir = new File(extractDirPath);
                File zipFile = new File(localZipPath);
                String subtitleLocalZipPath = null;
                if (zipFile.exists() && zipFile.isFile()) {
                    if (dir.exists() && dir.isDirectory()) {
                        File[] files = dir.listFiles();
                        // Takes the first regular file whose name ends in srt, so the order
                        // returned by listFiles decides which file wins when there are several.
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].isFile() && files[i].getName().endsWith("srt")) {
                                subtitleLocalZipPath = files[i].getAbsolutePath();
                                break;
                            }
                        }
                    }
                }
                if (subtitleLocalZipPath != null) {
                    loadSubtitleFile(subtitleLocalZipPath);
                } else {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Reached when either the archive or the extracted .srt is missing; the
                    // extract folder is created first so the extraction has a target.
                    downloadSubtitle(videoSubtitle.getFilePath(), localZipPath, extractDirPath);
                }
            }
        }
    }

    /**
     * Plays a shared file. Store type 2 is used as a URI directly, while other store types are
     * resolved to a local File first. The subtitle state and resume point come from history keyed
     * by the record's path.
     */
    protected void playShareFile() {
        resumeVideoPos = 0;
        ShareFileEntity record = playBean.getVideoDirectory().getShareFile();
        Uri localUri;
        if (record.getStoreType() == 2) {
            localUri = Uri.parse(record.getPath());
        } else {
            localUri = Uri.fromFile(FileUtils2.getFile(Uri.parse(record.getPath())));
        }

        VideoTypeEntity playVideoType = VideoTypeDao.getInstance().queryByUrl(record.getPath());

        // Must run before setVideoURI because it sets resumeVideoPos, which onResume later seeks
        // to.
        restoreSubtitleState(record.getPath(), playVideoType);
        mVideoView.setVideoURI(localUri);
        mediaController.setFileName(record.getName());
        refreshVideoType(playVideoType);
    }

    /**
     * Plays a search result. A dimension string that is null or not an integer falls back to 2,
     * for example "3" gives 3 and "" gives 2. Stream and subtitles are loaded before the mode is
     * chosen, and a report is submitted at the end.
     */
    protected void playSearchVideo() {
        SearchVideoBean searchVideoBean = playBean.getSearchVideoBean();
        try {
            videoDimension = Integer.valueOf(searchVideoBean.getDimension());
        } catch (Exception e) {
            videoDimension = 2;
        }
        loadSearchVideo(true);
        loadSubtitles(searchVideoBean);

        // Same mode table as applyVideoType: dimension 3 is fullscreen only on matched devices,
        // and everything else is mode 2.
        if (DeviceModelConfig.matched) {
            if (videoDimension == 3) {
                displayMode = MODE_FULLSCREEN;
                mediaController.setModeFull();
            } else {
                displayMode = 2;
            }
        } else {
            if (videoDimension == 3) {
                displayMode = MODE_NORMAL;
            } else {
                displayMode = 2;
            }
        }

        if (statsReporter == null) {
            statsReporter = new ReportActionModel();
        }
        statsReporter.submitExtended(searchVideoBean.getLocation(), searchVideoBean.getFileId(), "ff", "ff");
    }

    /**
     * Plays an intent or local URI. The video type is looked up by the URI path, while subtitle
     * history is looked up by the full URI string, so the two keys differ for content or file
     * URIs.
     */
    protected void playLocalUri() {
        resumeVideoPos = 0;
        VideoTypeEntity playVideoType = VideoTypeDao.getInstance().
                queryByUrl(playBean.getUri().getPath());
        restoreSubtitleState(playBean.getUri().toString(), playVideoType);
        mVideoView.setVideoURI(playBean.getUri());
        mediaController.setVideoName(playBean.getUri());

        refreshVideoType(playVideoType);
    }

    /**
     * Plays the first item of the directory as a cache video; the item at index 0 must be a
     * MediaItem.
     */
    protected void playCacheVideo() {
        resumeVideoPos = 0;
        MediaItem mediaItem = (MediaItem) playBean.getVideoDirectory().getItems().get(0);
        VideoTypeEntity playVideoType = VideoTypeDao.getInstance().queryByUrl(mediaItem.getPath());
        restoreSubtitleState(mediaItem.getPath(), playVideoType);
        Uri uri = Uri.parse(mediaItem.getPath());
        mVideoView.setVideoURI(uri);
        mediaController.setVideoName(uri);
        refreshVideoType(playVideoType);
    }

    /**
     * Rebuilds playback from a saved history record: the search bean, the subtitle selection and
     * its file, the quality, the resume point, the URI and the display mode.
     */
    protected void restoreFromHistory() {
        if (playBean.historyBean.searchVideoBean != null) {
            searchBean = JsonUtils.fromJson(playBean.historyBean.searchVideoBean, SearchVideoBean.class);
        }
        subtitleManager.setEnabledFlag(playBean.historyBean.subtitleState);
        if (playBean.historyBean.videoSubtitle != null) {
            subtitleManager.setSubtitleId(playBean.historyBean.videoSubtitle);
            SubtitleManager.subtitleList = JsonUtils.fromJson(playBean.historyBean.videoSubtitle, SubtitleList.class);

            subtitleManager.setState(playBean.historyBean.subtitleIndex);
            // The saved index is used only if it lies inside the restored list. Entries without a
            // local path go through prepareSubtitle, which always reads entry 0.
            if (SubtitleManager.subtitleList != null && SubtitleManager.subtitleList.subtitles != null
                    && SubtitleManager.subtitleList.subtitles.size() > playBean.historyBean.subtitleIndex
                    && playBean.historyBean.subtitleIndex >= 0) {
                if (SubtitleManager.subtitleList.subtitles.get(playBean.historyBean.subtitleIndex).getLocalPath() == null) {
                    prepareSubtitle();
                } else {
                    loadSubtitleFile(SubtitleManager.subtitleList.subtitles.get(playBean.historyBean.subtitleIndex).getLocalPath());
                }
            }
        }
        // A saved value of 1 keeps descType 1; any other value is treated as 2.
        if (playBean.historyBean.videoSdHd == 1) {
            playBean.setDescType(1);
        } else {
            playBean.setDescType(2);
        }

        long duration = playBean.historyBean.totalTime;
        resumeVideoPos = playBean.historyBean.seekTime;

        // Keeps the saved position only when it is at least 0 and not within the last 5000 ms. The
        // next check also drops positions past the total, for example 130000 of 120000 gives 0.
        if (resumeVideoPos >= 0 && !(duration >= resumeVideoPos && duration - resumeVideoPos <= 5000)) {
        } else {
            resumeVideoPos = 0;
        }

        if (duration < resumeVideoPos) {
            resumeVideoPos = 0;
        }

        Uri uri = Uri.parse(playBean.historyBean.playUri);

        mVideoView.setVideoURI(uri);
        mediaController.setVideoName(playBean.historyBean.fileName);
        // Records with a file id take the dimension straight from the record, using the device
        // table; records without one look up the video type by URI.
        if (playBean.historyBean.playFileId != null) {
            if (DeviceModelConfig.matched) {
                videoDimension = playBean.historyBean.remoteVideoType;
                if (videoDimension == 3) {
                    displayMode = MODE_FULLSCREEN;
                    mediaController.setModeFull();
                } else {
                    displayMode = 2;
                    videoDimension = 2;
                }
            } else {
                videoDimension = playBean.historyBean.remoteVideoType;
                if (videoDimension == 3) {
                    displayMode = MODE_NORMAL;
                    mediaController.setModeNormal();
                } else {
                    displayMode = 2;
                    videoDimension = 2;
                }
            }
        } else {
            applyVideoTypeByPath(playBean.historyBean.playUri);
        }
    }

    /**
     * Fallback for any type code not matched in initViews; like playCacheVideo, it plays directory
     * item 0.
     */
    protected void playFromDirectory() {
        resumeVideoPos = 0;
        MediaItem mediaItem = (MediaItem) playBean.getVideoDirectory()
                .getItems().get(0);
        Uri uri = Uri.parse(mediaItem.getPath());
        VideoTypeEntity playVideoType = VideoTypeDao.getInstance().queryByUrl(mediaItem.getPath());
        restoreSubtitleState(mediaItem.getPath(), playVideoType);
        mVideoView.setVideoURI(uri);
        mediaController.setVideoName(uri);
        refreshVideoType(playVideoType);
    }

    /**
     * Restores the subtitle enabled flag and resume point from the history for this path, then
     * picks a subtitle source. The stored video type's subtitles are used first, refreshed over
     * the network on Wi-Fi when a file id exists; otherwise the subtitles saved with the history
     * are used.
     */
    public void restoreSubtitleState(String history_path, VideoTypeEntity playVideoType) {
        PlayHistoryEntity playHistory = PlayHistoryDao.getInstance().
                findByUri(history_path);
        if (playHistory != null) {
            subtitleManager.setEnabledFlag(playHistory.subtitleState);
            // Same resume rule as loadSearchVideo; for example, totalTime 50000 with seekTime
            // 47000 restarts at 0.
            if (playHistory.seekTime < 0 || (playHistory.totalTime >= playHistory.seekTime
                    && playHistory.totalTime - playHistory.seekTime <= 5000)) {
                resumeVideoPos = 0;
            } else if (playHistory.totalTime < playHistory.seekTime) {
                resumeVideoPos = 0;
            } else {
                resumeVideoPos = playHistory.seekTime;
            }
        } else {
            // A video with no history has subtitles enabled and starts from the beginning.
            subtitleManager.setEnabled(true);
            resumeVideoPos = 0;
        }
        if (SubtitleManager.cacheDir == null) {
            SubtitleManager.cacheDir = SubtitleManager.getCacheDirectory(getApplicationContext()) + "subtitle" + File.separator;
        }
        if (SubtitleManager.cacheDir != null) {
            if (playVideoType != null && playVideoType.playSubtitleId != null) {
                if (NetworkUtils.getNetworkType(this) == NetworkUtils.NetworkType.NET_WIFI && playVideoType.playFileId != null) {
                    // The previous network load is cancelled before the new one is stored, so only
                    // one refresh runs at a time.
                    subtitleManager.unsubscribeLoad();
                    subtitleManager.loadSubscription = subtitleManager.loadSubtitles(playVideoType.playFileId)
                            .subscribe(new IntegerResultSubscriber(this));
                } else {
                    // Off Wi-Fi, or when no file id is stored, the saved subtitle JSON is used as
                    // is and its first entry's local path is loaded.
                    SubtitleManager.subtitleList = JsonUtils.fromJson(playVideoType.playSubtitleId, SubtitleList.class);
                    if (SubtitleManager.subtitleList != null && SubtitleManager.subtitleList.subtitles != null
                            && SubtitleManager.subtitleList.subtitles.size() > 0) {
                        subtitleManager.setState(0);
                        subtitleManager.setSubtitleId(playVideoType.playSubtitleId);
                        loadSubtitleFile(SubtitleManager.subtitleList.subtitles.get(0).getLocalPath());
                    }
                }
            } else if (playHistory != null && playHistory.videoSubtitle != null) {

                SubtitleManager.subtitleList = JsonUtils.fromJson(playHistory.videoSubtitle, SubtitleList.class);

                if (SubtitleManager.subtitleList != null && SubtitleManager.subtitleList.subtitles != null
                        && SubtitleManager.subtitleList.subtitles.size() > 0) {
                    subtitleManager.setState(playHistory.subtitleIndex);
                    subtitleManager.setSubtitleId(playHistory.videoSubtitle);
                    // The saved index is set as the state even when it is out of range; the file
                    // is loaded only when the index is valid.
                    if (SubtitleManager.subtitleList.subtitles.size() > playHistory.subtitleIndex
                            && playHistory.subtitleIndex >= 0) {
                        if (SubtitleManager.subtitleList.subtitles.get(playHistory.subtitleIndex).getLocalPath() == null) {
                            prepareSubtitle();
                        } else {
                            loadSubtitleFile(SubtitleManager.subtitleList.subtitles.get(playHistory.subtitleIndex).getLocalPath());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The loading animation must exist before showLoading or hideLoading runs, which happens
        // in onResume and onPause.
        loadingAnimator = new LoadingAnimation(getResources(), player_loading);

        setupPlayer();
        // Resets to the default before the branches, which may raise it to 3.
        videoDimension = 2;
        // initData may already have called finish; returning here avoids touching a playBean that
        // might be missing.
        if (isFinishing()) {
            return;
        }
        // Dispatch on the type code: 10115 shared file, 10113 search stream, 10116 and 10117 local
        // URI, 10118 cache item, 10119 history record, and anything else the directory item.
        if (10115 == playBean.getType()) {
            playShareFile();

        } else if (10113 == playBean.getType()) {
            playSearchVideo();
        } else if (10116 == playBean.getType() || 10117 == playBean.getType()) {
            playLocalUri();
        } else if (10118 == playBean.getType()) {
            playCacheVideo();
        } else if (10119 == playBean.getType()) {
            restoreFromHistory();
        } else {
            playFromDirectory();
        }

        mediaController.updateControls();

        // Applies the mode the branch chose; the second argument is always 1 here.
        mVideoView.updateVideoMode(displayMode, 1, videoDimension);
        mVideoView.start();

        // No-op when initListeners already created the banner.
        loadBannerAd();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd("视频播放页");
        super.onPause();
        // The buffering check is removed so that its toast cannot appear while the screen is
        // paused.
        handler.removeMessages(MSG_BUFFER_CHECK);
        mediaController.cancelHide();
        // wasPlayingBeforePause is 1 unless the video was playing, in which case it is 0. onResume
        // starts playback only when it reads 0.
        wasPlayingBeforePause = 1;
        resumeVideoPos = mVideoView.getCurrentPosition();

        // Folder types 10112 and 10114 store the current position on the item and pass the folder
        // to the presenter.
        if (playBean.getType() == 10112 || playBean.getType() == 10114) {
            updateWatchProgress(1);
        }

        if (mVideoView.isPlaying()) {
            wasPlayingBeforePause = 0;
        }
        if (playBean.getType() == 10113) {
            // The JSON is built once and reused on later pauses until resetPlayback or onDestroy
            // clears it.
            if (null == searchBeanJson) {
                searchBeanJson = JsonUtils.toJson(playBean.getSearchVideoBean());
            }
            // Unlike saveHistory, every branch here stores resumeVideoPos, the live position, so
            // the next open can resume.
            HistoryRepository.saveHistory(mVideoView.getUri().toString(),
                    Long.valueOf(mVideoView.getDuration()), Long.valueOf(resumeVideoPos),
                    playBean.getDescType(),
                    displayMode, 10113,
                    Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                    playBean.getSearchVideoBean().getLittleImgUrl(),
                    playBean.getSearchVideoBean().getFileId(), searchBeanJson, videoDimension, subtitleManager.getSubtitleId(),
                    subtitleManager.getState(), subtitleManager.getEnabledFlag());
        } else if (playBean.getType() == 10114) {
            // progress of this type is stored by updateWatchProgress above
        } else if (playBean.getType() == 10112) {
            CacheVideoEntity mediaItem = (CacheVideoEntity) playBean.getVideoDirectory().getItems().get(0);

            HistoryRepository.saveHistory(mVideoView.getUri().toString(),
                    Long.valueOf(mVideoView.getDuration()),
                    Long.valueOf(resumeVideoPos), playBean.getDescType(), displayMode, 10116,
                    Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                    mediaItem.getPath(), null, null, videoDimension, subtitleManager.getSubtitleId(),
                    subtitleManager.getState(), subtitleManager.getEnabledFlag());
        } else if (playBean.getType() == 10119) {
            playBean.historyBean.playDate = System.currentTimeMillis() / 1000;
            playBean.historyBean.seekTime = resumeVideoPos;
            playBean.historyBean.playMode = displayMode;
            playBean.historyBean.totalTime = mVideoView.getDuration();
            playBean.historyBean.videoSdHd = playBean.getDescType();
            playBean.historyBean.videoSubtitle = subtitleManager.getSubtitleId();
            playBean.historyBean.subtitleIndex = subtitleManager.getState();
            playBean.historyBean.subtitleState = subtitleManager.getEnabledFlag();
            HistoryRepository.saveHistory(playBean.historyBean);
        } else if (10115 == playBean.getType()) {
            ShareFileEntity record = playBean.getVideoDirectory().getShareFile();
            HistoryRepository.saveHistory(record.getPath(),
                    Long.valueOf(mVideoView.getDuration()),
                    Long.valueOf(resumeVideoPos), playBean.getDescType(),
                    displayMode, 10116,
                    Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                    record.getPath(), null, null, videoDimension, subtitleManager.getSubtitleId(),
                    subtitleManager.getState(), subtitleManager.getEnabledFlag());
        } else {
            HistoryRepository.saveHistory(mVideoView.getUri().toString(),
                    Long.valueOf(mVideoView.getDuration()),
                    Long.valueOf(resumeVideoPos), playBean.getDescType(),
                    displayMode, 10116,
                    Long.valueOf(System.currentTimeMillis() / 1000), mediaController.getFileName(),
                    mVideoView.getUri().toString(), null, null, videoDimension, subtitleManager.getSubtitleId(),
                    subtitleManager.getState(), subtitleManager.getEnabledFlag());
        }
        // Suspension comes after the history writes because they read the URI and duration from
        // the view.
        mVideoView.suspend();
        mediaController.hide();
        // Unregistering can throw if the receiver is not registered; the flag and the catch keep a
        // second attempt from onDestroy harmless.
        try {
            NetReceiver.removeListener(this);
            if (!receiverUnregistered) {
                unregisterReceiver(batteryReceiver);
                getContentResolver().unregisterContentObserver(brightnessObserver);
            }
            receiverUnregistered = true;
        } catch (Exception e) {

        }
        if (tipOverlay != null) {
            tipOverlay.dismiss();
            tipOverlay = null;
        }
        hideLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The tip popup appears each time focus returns while the first-show preference is true,
        // which defaults to true when unset, and it is anchored on the video view's parent.
        if (hasFocus && PreferenceUtils.getBooleanOrDefault(this, "config",
                "player_first_show", true)) {
            mediaController.hide();
            tipOverlay = new FirstViewPopup();
            tipOverlay.show(this, (View) mVideoView.getParent());
        }
    }

    @Override
    public void onResume() {
        com.umeng.analytics.MobclickAgent.onPageStart("视频播放页");
        super.onResume();
        // The loading view is shown until playback reports progress; the callbacks in setupPlayer
        // are where it would be hidden.
        showLoading();
        mVideoView.resume();
        mediaController.setBatteryCharg(PlayerApplication.getInstance().debugMode);
        // The launch count divided by 100 is passed as the battery level, for example 37 becomes
        // 0.37.
        mediaController.setBatteryLevel((float) PlayerApplication.getLaunchCount() / 100);
        // The seek happens before any start, so playback resumes at the position onPause recorded.
        mVideoView.seekTo(resumeVideoPos);
        if (wasPlayingBeforePause == 0) {
            mVideoView.start();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        // Registration here pairs with the unregister in onPause; receiverUnregistered is reset so
        // the next pause unregisters again.
        registerReceiver(batteryReceiver, intentFilter);
        NetReceiver.addListener(this);
        receiverUnregistered = false;

        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, brightnessObserver);

        // If the video is still not playing 30 seconds after resuming, MainHandler shows the
        // buffering toast.
        handler.sendEmptyMessageDelayed(MSG_BUFFER_CHECK, 30000);
        if (SubtitleManager.currentSubtitle != null && !SubtitleManager.currentSubtitle.isStopped()) {
            mediaController.delayHide();
        }
    }

    /**
     * The loading overlay's visibility is the only state used to decide whether loading is shown.
     */
    public boolean isLoading() {
        return mLoadingLayout.getVisibility() == View.VISIBLE;
    }

    final void hideLoading() {
        loadingAnimator.stop();
        mLoadingLayout.setVisibility(View.GONE);
    }

    final void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        loadingAnimator.start();
    }

    /**
     * Removing callbacks only affects posts made through handler.
     */
    public void cancelHideTask() {
        handler.removeCallbacks(hideControlsTask);
    }

    /**
     * Any pending post is removed before rescheduling, so repeated calls leave at most one task
     * queued. It posts only for search streams, either direct type 10113 or history records whose
     * play type is 10113.
     */
    public void scheduleHideTask() {
        handler.removeCallbacks(hideControlsTask);
        if (playBean.getType() == 10113) {
            handler.postDelayed(hideControlsTask, 300);
        } else if (playBean.getType() == 10119 && playBean.historyBean.playType == 10113) {
            handler.postDelayed(hideControlsTask, 300);
        }
    }

    /**
     * Switches to the next item already placed at directory index 0 without recreating the
     * activity. It stops and clears all subtitle and search state, then plays the file only if it
     * exists on disk, finishing otherwise.
     */
    public void resetPlayback() {
        cancelHideTask();

        if (SubtitleManager.currentSubtitle != null) {
            SubtitleManager.currentSubtitle.stop();
            SubtitleManager.currentSubtitle = null;
        }

        if (SubtitleManager.subtitleList != null) {
            SubtitleManager.subtitleList.clear();
            SubtitleManager.subtitleList = null;
        }

        if (mediaController.subscription != null) {
            mediaController.subscription.unsubscribe();
            mediaController.subscription = null;
        }

        searchBeanJson = null;
        this.searchBean = null;
        mediaController.cancelHide();

        resumeVideoPos = 0;
        videoDimension = 2;

        subtitleManager.reset();

        MediaItem mediaItem = (MediaItem) playBean.getVideoDirectory().getItems().get(0);
        File f = new File(mediaItem.getPath());
        if (f.isFile() && f.exists()) {
            mediaController.completed = false;
            mediaController.resetControls();

            Uri uri = Uri.parse(mediaItem.getPath());
            resumeVideoPos = mediaItem.getResumePosition();
            mVideoView.setVideoURI(uri);
            mediaController.setVideoName(uri);
            long duration = mediaItem.getDuration();
            // Keeps the item's saved position unless it is less than 0 or within the last 5000 ms;
            // duration 90000 with position 87000 gives 0, and with position 30000 it keeps 30000.
            if (resumeVideoPos >= 0 && !(duration >= 0 && duration - resumeVideoPos <= 5000 && duration - resumeVideoPos >= 0)) {
            } else {
                resumeVideoPos = 0;
            }
            mVideoView.seekTo(resumeVideoPos);
            displayMode = 2;
            VideoTypeEntity playVideoType = VideoTypeDao.getInstance().queryByUrl(mediaItem.getPath());
            restoreSubtitleState(mediaItem.getPath(), playVideoType);
            // Only cache items take their mode from the stored video type; other items stay in the
            // normal controller mode with displayMode 2.
            if (playBean.getVideoDirectory().getItems().get(0) instanceof CacheVideoEntity) {
                applyVideoType(playVideoType);
            } else {
                mediaController.setModeNormal();
            }
            mVideoView.updateVideoMode(displayMode, 1, videoDimension);
            mVideoView.start();
            // Cleared last, once playback of the new item has started.
            mediaController.switching = false;
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        cancelHideTask();
        searchBeanJson = null;
        if (adView != null) {
            adView.destroy();
        }

        // Subtitle statics are shared by every instance, so they are cleared here so the next
        // player screen starts empty.
        subtitleManager.reset();
        if (SubtitleManager.currentSubtitle != null) {
            SubtitleManager.currentSubtitle.stop();
            SubtitleManager.currentSubtitle = null;
        }
        if (SubtitleManager.subtitleList != null) {
            SubtitleManager.subtitleList.clear();
            SubtitleManager.subtitleList = null;
        }
        if (mediaController.subscription != null) {
            mediaController.subscription.unsubscribe();
            mediaController.subscription = null;
        }
        try {
            NetReceiver.removeListener(this);
            if (!receiverUnregistered) {
                unregisterReceiver(batteryReceiver);
                getContentResolver().unregisterContentObserver(brightnessObserver);
            }
            receiverUnregistered = true;
        } catch (Exception e) {

        }
        if (tipOverlay != null) {
            tipOverlay.dismiss();
            tipOverlay = null;
        }

        // With background play enabled, the player is handed to the background instead of being
        // released.
        if (!mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        } else {
            mVideoView.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
        // Persists the brightness last set by BrightnessObserver under the
        // player_screen_brightness key in the config preferences.
        SharedPreferences.Editor newEditor = getSharedPreferences("config", 0).edit();
        newEditor.putFloat("player_screen_brightness", PlayerApplication.getInstance().brightness);
        newEditor.apply();
    }

    @Override
    public void shareFB() {

    }

    @Override
    public void shareTW() {

    }

    @Override
    public void shareFTF() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only types 10112 and 10114 load a folder list; the result ends in setFolders.
     */
    private void loadFolderForType() {
        if (10112 == playBean.getType()) {
            loadLocalFolder();
        } else if (10114 == playBean.getType()) {
            loadCloudFolder();
        }
    }

    private FolderScanModel folderScanModel = new FolderScanModel();

    private void loadLocalFolder() {
        PlayFolder folder = playBean.videoDirectory;
        if (folder != null) {
            // With a parent id the folders are queried off the main thread and delivered on it;
            // with none, a scan is queued and FolderScanListener receives the result.
            if (StringUtils.isNotEmpty((Object) folder.getParentId())) {
                folderScanModel.queryFoldersByPath(folder.getParentId())
                        .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FolderListSubscriber(this, folder));
            } else {
                ScanManager.getInstance(this).enqueueScan(false, new FolderScanListener(this, folder));
            }
        }
    }

    private void loadCloudFolder() {
        PlayFolder folder = playBean.videoDirectory;
        if (folder != null) {
            String folderId = folder.getParentId();
            // An empty parent id is passed as null; results go to setFolders on the main thread
            // and errors are only printed.
            new PlayFolderModelImpl().queryFolders(
                    StringUtils.isEmpty((Object) folderId) ? null : folderId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(folders -> setFolders(folders), e -> e.printStackTrace());
        }
    }

    /**
     * Static handler that holds the activity through a weak reference, so queued messages do not
     * keep a destroyed activity alive; messages arriving after collection are dropped.
     */
    public static class MainHandler extends Handler {
        WeakReference<PlayerMainActivity> activityRef;

        public MainHandler(PlayerMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            PlayerMainActivity act = activityRef.get();
            if (act == null) {
                return;
            }
            switch (message.what) {
                case MSG_BUFFER_CHECK: {
                    IjkVideoView videoView = act.getVideoView();
                    // The toast appears only when the view is not playing when the delayed check
                    // runs.
                    if (videoView != null && !videoView.isPlaying()) {
                        Toast.makeText(act, act.getString(R.string.player_buffer), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Index into folderList of the folder whose first item is the one playing; stays -1 when the
     * list has one folder or no match.
     */
    int selectedFolderIndex = -1;
    List<PlayFolder> folderList = new ArrayList<>();

    /**
     * Keeps only folders of kind 1102, sorts them by the title of each folder's first item, and
     * finds the current folder's position. A null argument leaves the previous list unchanged.
     */
    void setFolders(List folders) {
        if (folders != null) {
            folderList.clear();
            for (PlayFolder folder : (List<PlayFolder>) folders) {
                if (folder.getKind() == 1102) {
                    folderList.add(folder);
                }
            }

            // selection sort by title
            if (folderList.size() > 1) {
                // Selection sort in ascending String.compareTo order: titles "b", "a", "c" end as
                // "a", "b", "c" after the first swap puts "a" at index 0.
                for (int i = 0; i < folderList.size() - 1; i++) {
                    int min = i;

                    for (int j = i + 1; j < folderList.size(); j++) {
                        String titleMin = getFolderTitle(min);
                        String titleJ = getFolderTitle(j);

                        if (titleMin.compareTo(titleJ) > 0) {
                            min = j;
                        }
                    }
                    PlayFolder tmp = folderList.get(min);

                    folderList.set(min, folderList.get(i));
                    folderList.set(i, tmp);
                }
            }

            // The path of item 0 in each folder is compared with the playing item's path; the
            // first equal path sets the index.
            if (folderList.size() > 1) {
                for (int i = 0; i < folderList.size(); i++) {
                    if (((MediaItem) playBean.getVideoDirectory().getItems().get(0)).getPath()
                            .equals(((MediaItem) folderList.get(i).getItems().get(0)).getPath())) {
                        selectedFolderIndex = i;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns an empty title for indexes past the end, so the sort compares "" instead of failing.
     */
    private String getFolderTitle(int folderIndex) {
        String title = "";
        if (folderList != null && folderList.size() > folderIndex) {
            title = ((MediaItem) folderList.get(folderIndex).getItems().get(0)).getTitle();
        }
        return title;
    }


    /**
     * kind 0 stores the duration as the play position and kind 1 the current position; other
     * values store nothing but still reach the presenter calls. Source 11101 or 11102 combined
     * with type 10112 or 10114 picks which presenter method receives the folder.
     */
    void updateWatchProgress(int kind) {
        if (kind == 0) {
            ((MediaItem) playBean.getVideoDirectory().getItems().get(0))
                    .setPlayPosition(mVideoView.getDuration());
        } else if (kind == 1) {
            ((MediaItem) playBean.getVideoDirectory().getItems().get(0))
                    .setPlayPosition(mVideoView.getCurrentPosition());
        }

        if (playBean.getSource() == 11101) {
            if (playBean.getType() == 10112) {
                presenter.showFolderDialog(playBean.getVideoDirectory());
            } else if (playBean.getType() == 10114) {
                recordManager.saveFolder(playBean.getVideoDirectory());
            }
        } else if (playBean.getSource() == 11102) {
            if (playBean.getType() == 10112) {
                presenter.hideFolderDialog(playBean.getVideoDirectory());
            } else if (playBean.getType() == 10114) {
                recordManager.saveFolder(playBean.getVideoDirectory());
            }
        }
    }

    @Override
    public void onNetStateChanged(NetReceiver.NetType type, NetReceiver.ConnectState networkState) {
        // Only search streams react to network changes. A disconnect pauses and asks, unless that
        // dialog is already visible; a new mobile connection pauses and asks again.
        if (playBean.getType() == 10113) {
            if (networkState == NetReceiver.ConnectState.DISCONNECTED) {
                if (progressHud != null && progressHud.isShowing()) {
                    return;
                }
                mVideoView.pause();
                progressHud = new MoProgressHUD(this);
                progressHud.showTwoButton(getString(R.string.player_miss_network_tip), getString(R.string.cancel), new VideoStartClickListener(this),
                        getString(R.string.confirm), new ExitDialogClickListener(this));
            }
            if (type == NetReceiver.NetType.NET_MOBILE && networkState == NetReceiver.ConnectState.CONNECTED) {
                mVideoView.pause();
                progressHud = new MoProgressHUD(this);
                progressHud.showTwoButton(getString(R.string.player_task_continue_bymobile), getString(R.string.cancel), new ExitDialogConfirmClickListener(this),
                        getString(R.string.confirm), new ResumePlayClickListener(this));
            }
        }
    }

    /**
     * These fields are created with the activity, so onResume can register them before any other
     * setup touches them.
     */
    private final BroadcastReceiver batteryReceiver = new BatteryStateReceiver(this);
    private BrightnessObserver brightnessObserver = new BrightnessObserver();
    public SubtitleManager subtitleManager = new SubtitleManager();
    /**
     * 0 means the video was playing at the last pause; the Java default of 0 lets the first
     * onResume start playback.
     */
    private int wasPlayingBeforePause;
    private LoadingAnimation loadingAnimator;
    private View rootView;


    public IjkVideoView getVideoView() {
        return mVideoView;
    }

    @Override
    public void onDismiss() {
        mediaController.toggleDescType();
    }

    public void refreshControls() {
        mediaController.play();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public String getFileName() {
        return mediaController.getFileName();
    }

    /**
     * For type 10113 the live search bean is returned; for others, the bean restored from history,
     * which is null if none was restored.
     */
    @Override
    public SearchVideoBean getVideo() {
        if (playBean.getType() == 10113) {
            return playBean.getSearchVideoBean();
        } else {
            return searchBean;
        }
    }

    @Override
    public SubtitleManager getSubtitleConfig() {
        return subtitleManager;
    }

    @Override
    public void reloadSubtitle() {
        mediaController.delayHide();
    }

    @Override
    public void clearSubtitleTask() {
        player_subtitle.setText(null);
        player_subtitle_l.setText(null);
        player_subtitle_r.setText(null);
        mediaController.cancelHide();
    }

    @Override
    public void updateSubtitleSettings(int type, String content, int size, int colorId) {
        if (type == 1) {
            player_subtitle.setText(content);
        } else if (type == 2) {
            player_subtitle_l.setText(content);
            player_subtitle_r.setText(content);
        }
        if (size > 0) {
            player_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            player_subtitle_l.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            player_subtitle_r.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (colorId == 1) {
            player_subtitle.setStrokeWidth(0);
            player_subtitle_l.setStrokeWidth(0);
            player_subtitle_r.setStrokeWidth(0);
        } else if (colorId == 0) {
            int strokeWidth = getResources().getDimensionPixelSize(R.dimen.player_StrokeTextView_stroke_w);
            player_subtitle.setStrokeWidth(strokeWidth);
            player_subtitle_l.setStrokeWidth(strokeWidth);
            player_subtitle_r.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    public void onSeekStart() {
        // While seeking, the pending message 2 is removed and the suspended flag is set, so no
        // delayed message 2 fires during the seek.
        mediaController.suspended = true;
        mediaController.hideHandler.removeMessages(2);
    }

    @Override
    public void onSeekEnd() {
        mediaController.hideHandler.removeMessages(2);
        mediaController.suspended = false;
        // After the seek, message 2 is queued again one second later.
        mediaController.hideHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void onModeChanged(int mode) {
        if (mode == 3) {
            mediaController.displayMode = 3;
            PlayerMainActivity.this.changeDisplayMode(3, 0);
            player_subtitle.setText(null);
        } else if (mode == 1) {
            mediaController.displayMode = 1;
            PlayerMainActivity.this.changeDisplayMode(1, 0);
            player_subtitle_l.setText(null);
            player_subtitle_r.setText(null);
        } else if (mode == 2) {
            mediaController.displayMode = 2;
            PlayerMainActivity.this.changeDisplayMode(2, DeviceModelConfig.getCurrentModel().flag);
            player_subtitle_l.setText(null);
            player_subtitle_r.setText(null);
        }
    }
}
