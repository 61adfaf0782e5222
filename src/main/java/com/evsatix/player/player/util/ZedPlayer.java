/*
 * Builds a video player view around an IjkVideoView with a portrait mini control layer and a
 * landscape full overlay (PlayerOverlay), plus loading spinners, subtitles, pause and pre-roll
 * ads, and network prompts. The constructor loads the native player, reads screen and audio
 * limits, switches ad mode on, and inflates the layout. loadVideo or playVideo then picks a URL
 * and resume point from play history and starts playback. The host activity drives the lifecycle
 * through onStart, onResume, onPause, release, saveState and restoreState. Two handlers share the
 * work: uiHandler runs control, progress and seek messages, and PlayerHandler runs ad timeouts,
 * countdowns and the buffering toast. The portrait flag and adConfig.enabled are read almost
 * everywhere to choose the layer and to block input while an ad plays.
 */
package com.evsatix.player.player.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bfmovies.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.media.cache.ProxyCacheListener;
import com.media.cache.ProxyCacheServer;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoPlayBean;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.common.ActivityHandler;
import com.evsatix.player.player.models.db.cache.PlayHistoryDao;
import com.evsatix.player.player.models.db.entity.PlayHistoryEntity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.receiver.NetReceiver;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.ScreenOrientationUtil;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.utils.json.JsonUtils;
import com.evsatix.player.widget.adbanner.ActivityBanner;
import com.evsatix.player.widget.adbanner.BottmBanner;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.player.IjkVideoView;
import com.evsatix.player.widget.player.StrokeTextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements MediaControl so the IjkVideoView, after setMediaController(this), can ask it to show
 * or hide controls. Implements PlayerCallback so the ad decoder can report onFailure and onStop,
 * and NetStateListener for connectivity prompts.
 */
public class ZedPlayer extends RelativeLayout
        implements PlayerCallback, MediaControl, NetReceiver.NetStateListener {
    /**
     * The message constants below match literal what values used in this class: 1, 2 and 3 go to
     * uiHandler, and 10 goes to PlayerHandler, which shows a buffering toast for it.
     */
    public static final int MESSAGE_BUFFER_TIMEOUT = 10;
    public static final int MESSAGE_SHOW_PROGRESS = 1;
    public static final int MESSAGE_FADE_OUT = 2;
    public static final int MESSAGE_SEEK_NEW_POSITION = 3;
    public static final int MESSAGE_RESTART_PLAY = 6;
    /**
     * Same 2dp distance that onHorizontalFling converts with dp2px to pick a seek direction.
     */
    public static final float SEEK_THRESHOLD_DP = 2.0F;
    /**
     * Created lazily by loadVideo, loadCenterAd, playVideo, attachSeekBar or onFailure. onPause,
     * onResume and the subtitle scheduling check it for null first.
     */
    PlayerHandler handler;
    /**
     * Target seek position in seconds during a landscape drag. -1 means no seek is pending, and
     * onTouchEnd only commits a seek when the value is 0 or more.
     */
    long seekPosition = -1;
    /**
     * Cached duration in seconds. -1 makes the next slide handler re-read it from the video view,
     * so playVideo, restartPlayback and onPause reset it.
     */
    long durationSeconds = -1;
    public long playStartTime;
    /**
     * onPause sets -1 in the ad branches and the current time in the normal branch.
     */
    public long pauseTime;
    public boolean portrait = true;
    /**
     * Playback position in milliseconds, used for the next seekTo and written to play history.
     */
    private long resumePosition;
    public PlayerOverlay controlView;
    public int maxVolume;
    public int currentVolume;
    public AudioManager audioManager;
    /**
     * Parsed from the video bean in playVideo, with a default of 2. A value of 3 selects
     * displayMode 0, and any other value selects displayMode 2.
     */
    public int videoDimension = 2;
    /**
     * Cleared by onPause. Landscape gestures, tap toggling and auto-showing controls after
     * rotation all wait until it is true again.
     */
    boolean ready = false;
    private static final int AUTO_HIDE_DELAY_MS = 60000;
    private int screenHeight;
    private int screenWidth;
    /**
     * 50dp in pixels, the distance the gesture listener compares against when it tells a volume or
     * brightness drag from a plain vertical move.
     */
    protected int edgeThresholdPx;
    Activity activity;
    /**
     * Posted 300 ms after the landscape controls appear and cancelled whenever they are hidden.
     */
    Runnable hideControlsTask = new HideControlsTask(this);
    OrientationEventListener orientationListener;
    private RelativeLayout minLoadingLayout;
    ImageView minLoadingImage;
    public LoadingAnimation fullLoader, minLoader;
    /**
     * First argument to updateVideoMode, and also saved to play history and to the instance state
     * bundle.
     */
    public int displayMode = 2;
    public LinearLayout faceBackRoot;
    private Context context;
    /**
     * Prepares the proxied stream while an ad shows. setVideoSource stops and releases it when it
     * switches the real view to proxyUrl.
     */
    MediaPlayer prefetchPlayer = new MediaPlayer();
    /**
     * Cleared at the start of every loadVideo. A non-null value makes setVideoSource play through
     * the cache proxy instead of the direct URL.
     */
    String proxyUrl;
    private static final int REQUEST_CODE_PERMISSION = 1001;
    /**
     * Registered in onResume and unregistered in onPause.
     */
    private final BroadcastReceiver batteryReceiver = new BatteryStateReceiver(this);
    private BrightnessObserver brightnessObserver = new BrightnessObserver();
    /**
     * First-run landscape hint. It is dismissed and set to null on rotation to portrait, in
     * onPause and in release.
     */
    public FirstViewPopup guideView;

    ActivityHandler fullscreenHelper;

    // Lets the ad listeners bind a loaded ad.
    static void displayNativeAd(ZedPlayer player, NativeAd nativeAd, View adView) {
        player.bindNativeAd(nativeAd, adView);
    }

    public ZedPlayer(Context context) {
        this(context, null);
    }

    public ZedPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, because it is cast and then used for system services,
     * receivers and orientation requests.
     */
    public ZedPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fullscreenHelper = new FullscreenActivityHandler(this, activity);
        this.context = context;
        // Must be set before initPlayer, which reads activity for the audio service.
        activity = (Activity) this.context;
        initPlayer();
    }

    /**
     * Loads the native libraries, records the screen size, the 50dp edge threshold and the maximum
     * music volume, and builds adConfig with ad mode on. initLayout must run last because it reads
     * adConfig to choose a layout.
     */
    private void initPlayer() {
        try {
            // The catch on Throwable also covers native link errors, so a missing library is only
            // logged and construction continues.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Throwable e) {
            Log.e("xixi", "loadLibraries error", e);
        }
        Point point = DensityUtil.getScreenSize(context);
        screenHeight = point.y;
        screenWidth = point.x;
        edgeThresholdPx = DensityUtil.dp2px(context, 50.0F);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        adConfig = new PlayerConfig(2);
        // Ad mode starts on. While it is on, showWithTimeout returns early and landscape move
        // gestures are ignored, until onStop or PlayerHandler messages 11, 13 or 1012 clear it.
        adConfig.enabled = true;
        initLayout();
    }


    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setMediaPlayer(ZedMediaController.PlayerControl player) {

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {
    }

    /**
     * Binds the surface view, registers this class as its media controller and attaches the
     * prepare, info, completion and error listeners. The orientation listener is created here but
     * only enabled in onResume and onOrientationChanged.
     */
    private void initVideoListeners() {
        videoView = (IjkVideoView) superView.findViewById(R.id.surface_view);
        videoView.setMediaController(this);
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnInfoListener(new InfoListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));
        orientationListener = new OrientationChangeListener(this, activity);

    }

    /**
     * Looks up the portrait controls and hooks up the replay, play/pause and fullscreen buttons.
     * When adConfig.extraOptions is set, it also inflates the native ad layouts into faceBackRoot
     * and the pause container.
     */
    private void initControls() {
        faceBackRoot = (LinearLayout) superView.findViewById(R.id.ll_faceback_root);
        minLoadingLayout = (RelativeLayout) superView
                .findViewById(R.id.min_loading_LinearLayout);
        minLoadingImage = (ImageView) superView.findViewById(R.id.player_min_loading);
        subtitleView = (StrokeTextView) superView.findViewById(R.id.player_min_subtitle);
        minButton = (ImageView) superView.findViewById(R.id.player_min);
        replayButton = (ImageView) superView.findViewById(R.id.player_replay);
        replayButton.setOnClickListener(new ReplayClickListener(this));
        minButton.setOnClickListener(new MinButtonClickListener(this));
        minStartTime = (TextView) superView.findViewById(R.id.player_min_start_time);
        minEndTime = (TextView) superView.findViewById(R.id.player_min_end_time);
        superView.findViewById(R.id.player_full_screen).setOnClickListener(new FullScreenClickListener(this));
        if (adConfig.extraOptions != null) {
            facebookAdLayout = (FrameLayout) superView.findViewById(R.id.facebook_ad_layout);
            minAdPauseLayout = (FrameLayout) superView.findViewById(R.id.facebook_min_ad_pause_layout);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // inflate with a parent attaches the layout and returns that parent, so adView is
            // faceBackRoot and pauseAdView is minAdPauseLayout.
            adView = inflater.inflate(R.layout.activity_native_ad_player, faceBackRoot);
            pauseAdView = inflater.inflate(R.layout.activity_native_ad_player_pause, minAdPauseLayout);
        }
    }

    public NativeAd centerAd;
    public NativeAd pauseAd;
    public PlayerConfig adConfig;
    View adView;
    View pauseAdView;
    public FrameLayout minAdPauseLayout;
    public FrameLayout facebookAdLayout;

    /**
     * Shows the spinner and starts loading the center native ad. It also arms message 13, which
     * after 10 seconds hides the ad layout, ends ad mode, starts the video and shows the banner,
     * as a fallback if the ad flow has not finished.
     */
    public void loadCenterAd() {
        if (adConfig.extraOptions != null) {
            if (handler == null) {
                handler = new PlayerHandler(activity);
            }
            updateLoadingView();
            handler.sendEmptyMessageDelayed(13, 10000);
            centerAd = new NativeAd(getContext(), getResources().getString(R.string.fb_native_play_center));
            centerAd.setAdListener(new CenterAdListener(this));
            centerAd.loadAd();
        }
    }

    /**
     * Loads the pause native ad at most once while pauseAd is null, using the same placement
     * string as the center ad. togglePlayPause calls it again when the container is still empty.
     */
    public void loadPauseAd() {
        if (adConfig.extraOptions != null && pauseAd == null) {
            pauseAd = new NativeAd(getContext(), getResources().getString(R.string.fb_native_play_center));
            pauseAd.setMediaViewAutoplay(true);
            pauseAd.setAdListener(new PauseAdListener(this));
            pauseAd.loadAd();
        }
    }


    /**
     * Runs from the constructor, while searchVideoBean is still null. playVideo later assigns the
     * real bean to controlView.videoBean.
     */
    private void initControlView() {
        controlView = new PlayerOverlay(activity, fullControlLayout, uiHandler, videoView, searchVideoBean, this);
    }


    public ImageView minButton;
    public ImageView replayButton;
    public StrokeTextView subtitleView;
    public RelativeLayout minControlLayout, minBarLayout;
    public RelativeLayout fullControlLayout;
    /**
     * Attached to the supplied seek bar in playVideo.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarChangeListener(this);
    TextView minStartTime;
    private TextView minEndTime;
    public TextView adTimeText;
    public LinearLayout adPauseLayout;
    public ImageView adPauseImage;
    /**
     * View.inflate with this as root returns this, so superView is the player itself and
     * findViewById searches the inflated children.
     */
    private View superView;

    /**
     * Reads the current orientation, inflates the ad or plain layout, and hands the decoder ad its
     * pause views. It then wires the listeners, controls and overlay in this order, because
     * initControls needs superView and initControlView needs fullControlLayout and videoView.
     */
    public void initLayout() {
        // ScreenOrientationUtil reports 1 for portrait here. Every later layer choice depends on
        // this flag until onOrientationChanged updates it.
        portrait = ScreenOrientationUtil.getOrientation(activity) == 1;
        if (adConfig.extraOptions != null) {
            superView = View.inflate(context, R.layout.facebook_player_super_view, this);
        } else {
            superView = View.inflate(context, R.layout.player_super_view, this);
        }
        fullControlLayout = (RelativeLayout) superView.findViewById(R.id.player_full_control);
        minControlLayout = (RelativeLayout) superView.findViewById(R.id.player_min_control);
        minBarLayout = (RelativeLayout) superView.findViewById(R.id.player_min_bar_control);
        adTimeText = (TextView) superView.findViewById(R.id.ad_time);
        if (adConfig.decoderOptions != null) {
            adPauseLayout = (LinearLayout) superView.findViewById(R.id.ll_ad_pasuse);
            adPauseImage = (ImageView) superView.findViewById(R.id.ad_img_pause);
            adConfig.decoderOptions.pauseImage = adPauseImage;
            adConfig.decoderOptions.pauseLayout = adPauseLayout;
            adPauseImage.setOnClickListener(new PauseAdClickListener(this));
        }
        initVideoListeners();
        initControls();
        initControlView();
        // Making the surface clickable lets it receive the full touch stream that
        // GestureTouchListener classifies.
        videoView.setClickable(true);
        videoView.setOnTouchListener(new GestureTouchListener());
    }

    /**
     * Runs after every touch up or cancel. A pending seek (seekPosition 0 or more) is sent to
     * uiHandler as message 3, after any queued copy is removed, so only one seek is committed.
     */
    private void onTouchEnd() {
        if (seekPosition >= 0) {
            uiHandler.removeMessages(3);
            uiHandler.sendEmptyMessage(3);
        }
        if (!portrait) {
            controlView.resetGesture();
        }
    }

    /**
     * Remembers whether the video was playing when onPause ran, so onResume restarts it only in
     * that case.
     */
    private boolean backgroundPlaying;
    SeekBar seekBar;
    long mediaDuration;
    boolean controlsShown = false;
    /**
     * Bound to the main looper, so messages 1, 2 and 3 and hideControlsTask run on the UI thread.
     */
    Handler uiHandler = new UiHandler(this, Looper.getMainLooper());
    IjkVideoView videoView;
    SearchVideoBean searchVideoBean;

    @Override
    public void hide() {
        hideControls(false);

    }

    @Override
    public boolean isShowing() {
        return controlsShown;
    }

    /**
     * Returns at once while ad mode is on. Otherwise it shows the controls once (the mini layer
     * and seek bar in portrait, the overlay in landscape) and schedules their hide. It then sends
     * message 1 on every call to refresh progress, even when the controls were already shown.
     */
    @Override
    public void showWithTimeout(int timeoutMs) {
        if (adConfig.enabled) {
            return;
        }
        if (!controlsShown && ready) {
            if (portrait) {
                minControlLayout.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
            } else {
                controlView.showControls(timeoutMs);
                // Removing before posting keeps a single pending hideControlsTask after repeated
                // shows.
                uiHandler.removeCallbacks(this.hideControlsTask);
                uiHandler.postDelayed(this.hideControlsTask, 300);
            }
            controlsShown = true;
            controlView.scheduleHide(timeoutMs);
        }
        uiHandler.sendEmptyMessage(1);
    }

    @Override
    public void show2() {
        // Default entry point used by the controller interface, with a 5000 ms timeout.
        showWithTimeout(5000);
    }

    /**
     * Cancels pending fade-out (2) and progress (1) messages first, so neither runs against hidden
     * controls. force hides the layer even when controlsShown is already false.
     */
    public void hideControls(boolean force) {
        uiHandler.removeMessages(2);
        uiHandler.removeMessages(1);
        if ((force || controlsShown)) {
            if (portrait) {
                minControlLayout.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
            } else {
                controlView.hideControls();
                uiHandler.removeCallbacks(this.hideControlsTask);
            }
            controlsShown = false;
        }
    }

    private boolean flagUnused = false;
    boolean playbackFinished = false;
    boolean seekBarDragging = false;

    /**
     * Landscape-only volume change. The argument is a fraction of screenWidth, and upward movement
     * is positive.
     */
    private void onRightSlide(float distanceY) {
        if (!portrait) {
            controlView.adjustVolume(distanceY);
        }
    }

    /**
     * Moves seekPosition by one second per call in the direction of the sign of velocityX. The
     * magnitude of velocityX plays no part. The position is first clamped to the range 0 to
     * durationSeconds. Forward steps stop 16 seconds before the end: with durationSeconds 100, a
     * position of 50 becomes 51, but 84 or more snaps to 84.
     */
    private void onHorizontalSlide(float velocityX, long progressStart) {
        if (durationSeconds < 0) {
            durationSeconds = videoView.getDuration() / 1000;
        }
        if (!portrait) {
            if (seekPosition > durationSeconds) {
                seekPosition = durationSeconds;
            } else if (seekPosition < 0) {
                seekPosition = 0;
            }
            if (velocityX < 0) {
                if (seekPosition > 1) {
                    seekPosition -= 1;
                } else {
                    seekPosition = 0;
                }
                controlView.showSeekFeedback(true, seekPosition, durationSeconds);
            } else if (velocityX > 0) {
                if (seekPosition < durationSeconds - 16) {
                    seekPosition += 1;
                } else {
                    seekPosition = durationSeconds - 16;
                }
                controlView.showSeekFeedback(false, seekPosition, durationSeconds);
            }
        }
    }

    /**
     * Same one-second stepping, but the direction comes from e1Y. A value of at least +2dp moves
     * back, a value of at most -2dp moves forward, and anything between leaves the position
     * unchanged.
     */
    private void onHorizontalFling(float e1Y, float e2Y, float absX) {
        if (durationSeconds < 0) {
            durationSeconds = videoView.getDuration() / 1000;
        }
        if (!portrait) {
            if (e1Y >= DensityUtil.dp2px(activity, 2.0F)) {
                if (seekPosition > 1) {
                    seekPosition -= 1;
                } else {
                    seekPosition = 0;
                }
                controlView.showSeekFeedback(true, seekPosition, durationSeconds);
            } else if (e1Y <= -DensityUtil.dp2px(activity, 2.0F)) {
                if (seekPosition < durationSeconds - 16) {
                    seekPosition += 1;
                } else {
                    seekPosition = durationSeconds - 16;
                }
                controlView.showSeekFeedback(false, seekPosition, durationSeconds);
            }
        }
    }

    /**
     * Landscape-only brightness change, scaled like the volume slide.
     */
    private void onLeftSlide(float distanceY) {
        if (!portrait) {
            controlView.adjustBrightness(distanceY);
        }
    }

    /**
     * Returns the playback position in milliseconds, or 0 while the user drags the seek bar.
     * Portrait maps the position onto the 0 to 1000 scale that playVideo sets as the seek bar
     * maximum. For example, 30000 of 120000 ms gives 250, and a 40% buffer gives secondary
     * progress 400. Landscape delegates to the overlay.
     */
    final long updateProgress() {
        long position = 0L;
        if (!seekBarDragging) {
            if (portrait) {
                position = videoView.getCurrentPosition();
                long duration = videoView.getDuration();
                if (seekBar != null) {
                    if (duration > 0L) {
                        // Multiplying as long before dividing avoids integer truncation to 0, and
                        // the duration check avoids division by zero before the media is prepared.
                        long progress = 1000L * position / duration;
                        seekBar.setProgress((int) progress);
                    }
                    int bufferPercentage = videoView.getBufferPercentage();
                    seekBar.setSecondaryProgress(bufferPercentage * 10);
                }
                mediaDuration = duration;
                minStartTime.setText(DurationFormatter.format(position));
                minEndTime.setText(DurationFormatter.format(duration));
            } else {
                position = controlView.refreshProgress();
            }
        }
        return position;
    }

    /**
     * Reused by isTouchInside so each check avoids a new array.
     */
    private int[] locationBuffer = new int[2];

    /**
     * Classifies each landscape drag once, on the first movement past touch slop. A mainly
     * horizontal move seeks, and other moves become brightness (edgeSwipe), volume
     * (horizontalSwipe) or a plain vertical move. Taps toggle the controls, or forward to the
     * decoder ad while an ad plays.
     */
    public class GestureTouchListener implements OnTouchListener {
        protected int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        protected float downX, downY, lastX, lastY;
        protected boolean horizontalSwipe = false, seeking = false, verticalSwipeEnabled = false,
                edgeSwipe = false;
        protected boolean gestureStarted = false;
        /**
         * Playback position in seconds when the seek gesture was recognised.
         */
        protected long seekStart;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float eventX = event.getX(), eventY = event.getY();
            switch (event.getAction()) {
                // Resets every classification flag. gestureStarted marks that the next move is the
                // first of this gesture.
                case MotionEvent.ACTION_DOWN:
                    downX = eventX;
                    downY = eventY;
                    lastY = eventY;
                    lastX = eventX;
                    horizontalSwipe = false;
                    seeking = false;
                    verticalSwipeEnabled = false;
                    edgeSwipe = false;
                    gestureStarted = true;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Down events are still recorded, but movement is ignored before the player is
                    // ready, in portrait and while an ad plays.
                    if (!ready || portrait || adConfig.enabled) {
                        break;
                    }
                    // lastX and lastY change only on ACTION_DOWN, so delta and deltaY measure from
                    // the touch start. downX and downY are reset at the end of each move, so
                    // totalX and totalY are steps since the previous move event.
                    float delta = eventX - lastX;
                    float deltaY = eventY - lastY;
                    float totalX = eventX - downX;
                    float totalY = eventY - downY;
                    float absDeltaX = Math.abs(delta);
                    float absDeltaY = Math.abs(deltaY);

                    // Classification happens at most once per gesture. After seeking,
                    // horizontalSwipe or edgeSwipe is set, this block is skipped until the next
                    // down.
                    if (!seeking && !horizontalSwipe && !edgeSwipe
                            && (absDeltaX > touchSlop || absDeltaY > touchSlop)) {
                        if (absDeltaX >= touchSlop && (absDeltaX > absDeltaY)) {
                            seeking = true;
                            // Starts the seek at the current position in seconds and shows overlay
                            // panel 1.
                            seekStart = videoView.getCurrentPosition() / 1000L;
                            seekPosition = seekStart;
                            controlView.showPanel(1);
                        } else {
                            // Compares screenWidth with the start Y coordinate against the 50dp
                            // threshold. The result decides between a brightness or volume drag
                            // and a plain vertical move.
                            boolean swipeCandidate =
                                    Math.abs(screenWidth - lastY) > edgeThresholdPx;
                            if (gestureStarted) {
                                // Only the first classified move can pick edgeSwipe, and only when
                                // the touch started in the half below screenHeight * 0.5 as
                                // measured at construction. It then shows panel 3.
                                edgeSwipe = lastX < screenHeight * 0.5f && swipeCandidate;
                                gestureStarted = false;
                                if (edgeSwipe) {
                                    controlView.showPanel(3);
                                }
                            }
                            if (!edgeSwipe) {
                                horizontalSwipe = swipeCandidate;
                                if (horizontalSwipe) {
                                    controlView.showPanel(2);
                                }
                            }
                            // A plain vertical move is consumed on touch up instead of passed
                            // through.
                            verticalSwipeEnabled = !swipeCandidate;
                        }
                    }

                    // The first move always steps the seek, and later moves step only when they
                    // travel more than 1 px. Because each call moves exactly one second, seek
                    // speed follows the number of move events, not the distance.
                    if (seeking) {
                        if (gestureStarted) {
                            onHorizontalSlide(totalX, seekStart);
                            gestureStarted = false;
                        } else if (Math.abs(totalX) > 1) {
                            onHorizontalSlide(totalX, seekStart);
                        }
                    } else if (horizontalSwipe) {
                        // Upward movement gives a positive fraction. For example, 108 px up from
                        // the start with screenWidth 1080 gives 0.1.
                        float percent1 = -deltaY / screenWidth;
                        onRightSlide(percent1);
                    } else if (!seeking && edgeSwipe) {
                        float percent2 = -deltaY / screenWidth;
                        onLeftSlide(percent2);
                    }
                    // Resetting the previous point makes the next totalX and totalY per-event
                    // steps.
                    downX = eventX;
                    downY = eventY;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Counts as a tap when the finger ends within touch slop of where it went
                    // down, and only when the player is ready and not in replay state.
                    if (Math.abs(eventX - lastX) < touchSlop
                            && Math.abs(eventY - lastY) < touchSlop && ready && !replay) {
                        if (adConfig.enabled) {
                            if (videoView.isPlaying() && adConfig.decoderOptions != null) {
                                adConfig.decoderOptions.onAdClick();
                            }
                        } else {
                            if (controlsShown) {
                                hideControls(false);
                            } else {
                                showWithTimeout(5000);
                            }
                        }
                    }
                    // Runs for every up or cancel, taps included, so a pending seek is always
                    // committed.
                    onTouchEnd();
                    // Returning false in the other cases leaves the event to the clickable video
                    // view.
                    if (verticalSwipeEnabled) {
                        return true;
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Hides only the spinner of the current orientation's layer.
     */
    public void hideLoading() {
        if (portrait) {
            if (minLoader != null) {
                minLoader.stop();
            }
            minLoadingLayout.setVisibility(View.GONE);
        } else {
            if (fullLoader != null) {
                fullLoader.stop();
            }
            controlView.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Call after portrait has been updated. It moves a visible spinner from the old layer to the
     * new one and does nothing when the old layer showed no spinner.
     */
    public void switchLoadingState() {
        if (portrait) {
            if (controlView.loadingLayout.getVisibility() == View.VISIBLE) {
                controlView.loadingLayout.setVisibility(View.GONE);
                fullLoader.stop();
                minLoadingLayout.setVisibility(View.VISIBLE);
                minLoader.start();
            }
        } else {
            if (minLoadingLayout.getVisibility() == View.VISIBLE) {
                minLoadingLayout.setVisibility(View.GONE);
                minLoader.stop();
                controlView.loadingLayout.setVisibility(View.VISIBLE);
                fullLoader.start();
            }
        }
    }
    /**
     * Creates both spinners lazily and shows the one for the current orientation, hiding the
     * other. Portrait starts its spinner only if it is not running. Landscape stops the full
     * spinner just before checking it, so it always restarts.
     */
    public void updateLoadingView() {
        if (minLoader == null) {
            minLoader = new LoadingAnimation(getResources(), minLoadingImage);
        }
        if (fullLoader == null) {
            fullLoader = new LoadingAnimation(getResources(), controlView.loadingImage);
        }
        if (portrait) {
            if (fullLoader != null) {
                fullLoader.stop();
            }
            controlView.loadingLayout.setVisibility(View.GONE);
            if (!minLoader.isRunning()) {
                minLoadingLayout.setVisibility(View.VISIBLE);
                minLoader.start();
            }
        } else {
            if (fullLoader != null) {
                fullLoader.stop();
            }
            minLoadingLayout.setVisibility(View.GONE);
            if (!fullLoader.isRunning()) {
                controlView.loadingLayout.setVisibility(View.VISIBLE);
                fullLoader.start();
            }
        }
    }

    /**
     * Replays the current video from 0 without reloading the source. It reapplies the display mode
     * in portrait, re-arms the 30 second buffering toast and restarts subtitles. handler must
     * already exist, which playVideo ensures.
     */
    public void restartPlayback() {
        controlView.animating = false;
        replay = false;
        durationSeconds = -1L;
        updateLoadingView();
        resumePosition = 0;
        videoView.seekTo(resumePosition);
        if (portrait) {
            if (videoDimension == 3) {
                displayMode = 0;
            } else {
                displayMode = 2;
            }
            videoView.updateVideoMode(displayMode, 1, videoDimension);
        }
        playStartTime = System.currentTimeMillis();
        videoView.start();
        videoView.changeAspectRatio(3);
        handler.removeMessages(10);
        handler.sendEmptyMessageDelayed(10, 30000);
        refreshSubtitle();
    }

    /**
     * Entry point for a new video. Without ads it cancels the decoder ad timeout (message 11) and
     * plays at once. In ad mode it only registers the proxy cache listener and prefetches the
     * chosen URL through the proxy, so the later setVideoSource plays from proxyUrl.
     */
    public void loadVideo(final SearchVideoBean data, final SeekBar seekBar) {
        proxyUrl=null;
        this.searchVideoBean = data;
        this.seekBar = seekBar;
        if (!adConfig.enabled) {
            if (handler == null) {
                handler = new PlayerHandler(activity);
            }
            handler.removeMessages(11);
            playCurrent();
        } else {
            // 如果有广告, 就使用预加载策略
            ProxyCacheServer proxy = PlayerApplication.getVideoCacheFrom(getContext());
            // Prefers the mobile quality unless play history records quality 2.
            String playUrl = pickPlayUrl(true);
            proxy.registerListener(proxyListener, playUrl);
            if (playUrl != null) {
                proxyUrl = proxy.getProxyUrl(playUrl);
                try {
                    // Failures are only logged, and proxyUrl stays set for setVideoSource.
                    prefetchPlayer.setDataSource(proxyUrl);
                    prefetchPlayer.prepareAsync();
                } catch (Exception e) {
                    Log.d("xixi", e.getMessage());
                }
            } else {
                Log.d("xixi", "url null");
            }
        }
    }

    /**
     * Restarts playback from the stored bean and seek bar. PlayerHandler message 11 and onStop
     * call it once the ad phase is over.
     */
    protected void playCurrent() {
        playVideo(searchVideoBean, seekBar);
    }

    /**
     * Set by playVideo. onStop checks it so the ad fallback does not start playback a second time.
     */
    public boolean playRequested = false;

    /**
     * Resets the controls, spinners and the shared static subtitle state. It sets the seek bar
     * scale to 1000 and derives the display mode from the bean's dimension. setVideoSource then
     * chooses the URL and resume point, and only after that is the video positioned, configured
     * and started. Subtitles load last.
     */
    public void playVideo(final SearchVideoBean data, SeekBar seekBar) {
        playRequested = true;
        durationSeconds = -1L;
        resetControls();
        // With native ads the spinners are left running, so the loading view stays during the ad.
        if (fullLoader == null) {
            fullLoader = new LoadingAnimation(getResources(), controlView.loadingImage);
        } else {
            if (adConfig.extraOptions == null) {
                fullLoader.stop();
            }
        }
        if (minLoader == null) {
            minLoader = new LoadingAnimation(getResources(), minLoadingImage);
        } else {
            if (adConfig.extraOptions == null) {
                minLoader.stop();
            }
        }
        replay = false;
        if (replayButton != null) {
            replayButton.setVisibility(View.GONE);
        }
        updateLoadingView();
        // Subtitle state is static and shared by every player instance, so the previous video's
        // subtitles are released before new ones load.
        if (SubtitleManager.currentSubtitle != null) {
            SubtitleManager.currentSubtitle.release();
        }
        if (SubtitleManager.subtitleList != null) {
            SubtitleManager.subtitleList.clear();
        }
        subtitleManager.reset();
        this.seekBar = seekBar;
        // Must match the 0 to 1000 scale that updateProgress writes.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        this.searchVideoBean = data;
        controlView.videoBean = searchVideoBean;
        controlView.animating = false;
        // A null or non-numeric dimension throws inside Integer.valueOf and falls back to 2.
        try {
            videoDimension =
                    Integer.valueOf(this.searchVideoBean.getDimension());
        } catch (Exception e) {
            videoDimension = 2;
        }
        if (videoDimension == 3) {
            displayMode = 0;
        } else {
            displayMode = 2;
        }
        // Reset before setVideoSource so a video without history starts at 0. setVideoSource may
        // replace it with the saved position.
        resumePosition = 0;
        setVideoSource(true);

        playStartTime = System.currentTimeMillis();
        videoView.seekTo(resumePosition);
        videoView.updateVideoMode(displayMode, 1,
                videoDimension);
        videoView.start();
        videoView.changeAspectRatio(3);
        if (handler == null) {
            handler = new PlayerHandler(activity);
        }
        // Message 10 fires after 30 seconds and shows a buffering toast only if the video is still
        // not playing.
        handler.removeMessages(10);
        handler.sendEmptyMessageDelayed(10, 30000);
        applySubtitleStyle();
        loadSubtitles(data);
    }

    /**
     * Picks a URL by quality. A history entry with videoSdHd 2 selects the non-mobile quality, and
     * anything else the mobile one. If that quality has no entry, it tries the opposite one, and
     * returns null when neither exists.
     */
    protected String pickPlayUrl(boolean useMobileQuality) {
        String url = null;
        List<SearchVideoPlayBean> playUrlList = searchVideoBean.getPlayUrl();

        if (playUrlList == null || playUrlList.size() < 0) {
            return null;
        }

        PlayHistoryEntity entity = PlayHistoryDao.getInstance().findByFileId(
                searchVideoBean.getFileId());
        if (entity != null) {
            useMobileQuality = entity.videoSdHd == 2 ? false : true;
        }

        SearchVideoPlayBean videoPlay =
                PlayerUtils.findPlayBean(playUrlList, useMobileQuality);
        if (videoPlay == null) {
            videoPlay = PlayerUtils.findPlayBean(playUrlList,
                    useMobileQuality ? false : true);
        }
        url = videoPlay == null ? null : videoPlay.getUrl();

        return url;
    }

    /**
     * Applies the same quality rule as pickPlayUrl. It also restores the subtitle flag and resume
     * point from history, sets the video path (through the proxy when prefetched) and updates the
     * title and quality label.
     */
    protected void setVideoSource(boolean useMobileQuality) {
        List<SearchVideoPlayBean> playUrlList = searchVideoBean.getPlayUrl();

        if (playUrlList == null || playUrlList.size() < 0) {
            return;
        }

        PlayHistoryEntity entity = PlayHistoryDao.getInstance().findByFileId(
                searchVideoBean.getFileId());
        if (entity != null) {
            subtitleManager.setEnabledFlag(entity.subtitleState);
            // Resumes only if more than 5 seconds remain. With total 600000 and seek 300000 the
            // resume point is 300000. A seek of 597000 leaves 3000 ms, so playback restarts at 0.
            // A seek past the total, such as 700000 of 600000, also gives 0.
            if (entity.seekTime >= 0
                    && (entity.totalTime < entity.seekTime || entity.totalTime - entity.seekTime > 5 * 1000)) {
                resumePosition =
                        entity.totalTime < entity.seekTime ? 0
                                : entity.seekTime;
            } else {
                resumePosition = 0;
            }
            useMobileQuality = entity.videoSdHd == 2 ? false : true;
        } else {
            subtitleManager.setEnabled(true);
            resumePosition = 0;
        }

        SearchVideoPlayBean videoPlay =
                PlayerUtils.findPlayBean(playUrlList, useMobileQuality);
        if (videoPlay == null) {
            videoPlay =
                    PlayerUtils.findPlayBean(playUrlList,
                            useMobileQuality ? false : true);
        }
        if (videoPlay != null) {
            // In the proxied path the prefetch player is stopped and released, and the saved
            // resume point is dropped, so playback starts at 0.
            if (proxyUrl != null) {
                prefetchPlayer.stop();
                prefetchPlayer.release();
                resumePosition = 0;
                Log.d("xixi", "setVideoPath proxyUrl: " + proxyUrl);
                videoView.setVideoPath(proxyUrl);
            } else {
                Log.d("xixi", "setVideoPath getUrl: " + videoPlay.getUrl());
                videoView.setVideoPath(videoPlay.getUrl());
            }
            controlView.setTitle(searchVideoBean.getFileName());
            // Description type 2 maps to quality 2 and anything else to 1. The quality is later
            // written to play history.
            if (videoPlay.getDescType() == 2) {
                controlView.quality = 2;
            } else {
                controlView.quality = 1;
            }
            controlView.updateQualityText();
        }
    }

    public void startVideo() {
        videoView.start();
    }

    public void pauseVideo() {
        videoView.pause();
    }

    /**
     * Tears down playback: ads, spinners, shared subtitle state, overlay ads, the orientation
     * listener and every uiHandler message. Playback stops unless background play is enabled, in
     * which case the view enters background mode. It then persists the application brightness to
     * the "config" preferences and removes the network listener.
     */
    public void release() {
        if (centerAd != null) {
            centerAd.destroy();
        }
        if (pauseAd != null) {
            pauseAd.destroy();
        }
        if (fullLoader != null) {
            fullLoader.stop();
        }
        if (minLoader != null) {
            minLoader.stop();
        }
        if (SubtitleManager.currentSubtitle != null) {
            SubtitleManager.currentSubtitle.release();
        }
        if (SubtitleManager.subtitleList != null) {
            SubtitleManager.subtitleList.clear();
        }
        controlView.destroyAds();
        subtitleManager.reset();
        orientationListener.disable();
        // A null token removes every pending callback and message on uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
        if (!videoView.isBackgroundPlayEnabled()) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        } else {
            videoView.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putFloat("player_screen_brightness", PlayerApplication.getInstance().brightness);
        editor.apply();
        NetReceiver.removeListener(this);
        if (guideView != null) {
            guideView.dismiss();
            guideView = null;
        }
    }

    /**
     * Takes one of three paths. A playing decoder ad saves its position and suspends. A native ad
     * drops the resume point and cancels the countdown (1012), ad timeout (13) and buffering (10)
     * messages. Normal playback saves the position, whether it was playing and the play history,
     * then suspends and hides the UI. All paths then clear ready and unregister the receivers.
     */
    public void onPause() {
        durationSeconds = -1;
        orientationListener.disable();
        pauseTime = -1;
        if (adConfig.decoderOptions != null && adConfig.decoderOptions.playing) {
            adConfig.decoderOptions.position = videoView.getCurrentPosition();
            videoView.suspend();
            hideLoading();
        } else if (adConfig.extraOptions != null && adConfig.enabled) {
            if (handler != null) {
                backgroundPlaying = false;
                resumePosition = 0;
                videoView.suspend();
                hideLoading();
                handler.removeMessages(1012);
                handler.removeMessages(13);
                handler.removeMessages(10);
            }
        } else if (handler != null) {
            pauseTime = System.currentTimeMillis();
            handler.removeMessages(10);
            resumePosition = videoView.getCurrentPosition();
            backgroundPlaying = false;
            if (videoView.isPlaying()) {
                backgroundPlaying = true;
            }
            // Must follow the capture of resumePosition, which reportPlayHistory writes as the
            // last position.
            reportPlayHistory(false);
            videoView.suspend();
            hideLoading();
            hide();
            resetControls();
        }
        ready = false;
        // unregisterReceiver throws when the receiver is not registered, so the whole block is
        // guarded and errors are ignored.
        try {
            NetReceiver.removeListener(this);
            activity.unregisterReceiver(batteryReceiver);
            activity.getContentResolver().unregisterContentObserver(brightnessObserver);
            ProxyCacheServer proxy = PlayerApplication.getInstance().getVideoCache();
            if (proxy != null) {
                proxy.unregisterListener(proxyListener);
            }
        } catch (Exception ex) {

        }
        if(guideView!=null){
            guideView.dismiss();
            guideView=null;
        }
    }

    /**
     * Mirrors onPause. A decoder ad resumes and seeks back to its saved position. A native ad
     * still on screen restarts its countdown, and otherwise the ad and buffering timeouts are
     * re-armed. Normal playback re-arms the buffering toast, seeks to the saved point and starts
     * only if it was playing at pause. The receivers and observers are then registered again.
     */
    public void onResume() {
        orientationListener.enable();
        if (adConfig.decoderOptions != null && adConfig.decoderOptions.playing) {
            updateLoadingView();
            videoView.resume();
            if (adConfig.decoderOptions.position > 0) {
                videoView.seekTo(adConfig.decoderOptions.position);
            }
            adConfig.decoderOptions.resume();
        } else if (adConfig.extraOptions != null && adConfig.enabled) {
            if (handler != null) {
                if (facebookAdLayout.getVisibility() == View.VISIBLE) {
                    handler.removeMessages(1012);
                    Message message = handler.obtainMessage(1012);
                    // The countdown restarts at 4, so showSpeed shows 4, 3, 2 and 1 at one-second
                    // steps before the arg1 of 0 dismisses the ad.
                    message.arg1 = 4;
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    updateLoadingView();
                    handler.removeMessages(13);
                    handler.sendEmptyMessageDelayed(13, 10000);
                    handler.removeMessages(10);
                    handler.sendEmptyMessageDelayed(10, 30000);
                }
                videoView.resume();
            }
        } else if (handler != null) {
            handler.removeMessages(10);
            handler.sendEmptyMessageDelayed(10, 30000);
            updateLoadingView();
            videoView.resume();
            if (resumePosition > 0) {
                videoView.seekTo(resumePosition);
            }
            if (backgroundPlaying) {
                videoView.start();
            }
            refreshSubtitle();
        }

        controlView.setCharging(PlayerApplication.getInstance().debugMode);
        controlView.setBatteryLevel(PlayerApplication.getLaunchCount() / 100.0f);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state as soon as it is registered.
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        activity.registerReceiver(batteryReceiver, batteryFilter);
        // Watches the system brightness setting and its descendant URIs, and mirrors changes into
        // the overlay.
        activity.getContentResolver()
                .registerContentObserver(
                        Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                        true, brightnessObserver);
        NetReceiver.addListener(this);
    }


    /**
     * Resizes the decoder pause-ad image to the small size in portrait and the large size in
     * landscape. Layouts without decoder ads are left unchanged.
     */
    public void updateAdLayoutParams() {
        if (portrait) {
            if (adConfig.decoderOptions != null) {
                ViewGroup.LayoutParams params = adPauseImage.getLayoutParams();
                params.height = getResources().getDimensionPixelSize(R.dimen.player_ad_min_h);
                params.width = getResources().getDimensionPixelSize(R.dimen.player_ad_min_w);
                adPauseImage.setLayoutParams(params);
                adPauseImage.requestLayout();
            }
        } else {
            if (adConfig.decoderOptions != null) {
                ViewGroup.LayoutParams params = adPauseImage.getLayoutParams();
                params.height = getResources().getDimensionPixelSize(R.dimen.player_ad_max_h);
                params.width = getResources().getDimensionPixelSize(R.dimen.player_ad_max_w);
                adPauseImage.setLayoutParams(params);
                adPauseImage.requestLayout();
            }
        }
    }

    /**
     * Only requests the rotation. The layer switch happens when the configuration change arrives
     * in onOrientationChanged.
     */
    public void toggleOrientation() {
        if (portrait) {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Reached only when the activity handles rotation itself instead of being recreated.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        onOrientationChanged(newConfig);
    }

    /**
     * Hides the controls while portrait still names the old layer, then flips the flag and moves
     * the spinner. Portrait uses aspect ratio 3 and the mini bar. Landscape uses aspect ratio 0,
     * hides the seek bar, shows the full layer, and auto-shows the controls for 5 seconds when
     * ready and the replay button is not visible.
     */
    public void onOrientationChanged(Configuration configuration) {
        hideControls(false);
        portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
        switchLoadingState();
        orientationListener.enable();
        if (portrait) {
            videoView.changeAspectRatio(3);
            fullControlLayout.setVisibility(View.GONE);
            minBarLayout.setVisibility(VISIBLE);
            if (guideView != null) {
                guideView.dismiss();
                guideView = null;
            }
        } else {
            videoView.changeAspectRatio(0);
            controlView.updateQualityText();
            minBarLayout.setVisibility(GONE);
            if (seekBar != null) {
                seekBar.setVisibility(View.GONE);
            }
            fullControlLayout.setVisibility(View.VISIBLE);
            if (replayButton.getVisibility() != View.VISIBLE) {
                if (ready) {
                    controlView.showControls(5000);
                }
            }
            if(!adConfig.enabled){
                // The first-run hint appears only outside ad mode, while the player_first_show
                // preference is true and no hint is already showing.
                if (PreferenceUtils.getBoolean(getContext(),"config","player_first_show",true)&&guideView==null){
                    guideView = new FirstViewPopup();
                    guideView.show(getContext(),(View)videoView.getParent());
                }
            }
        }
        updateAdLayoutParams();
        refreshSubtitle();
    }

    /**
     * Re-arms the 5 second fade-out (message 2) on every toggle. Pausing swaps the icons, marks
     * the pause as user-initiated and shows the pause ad: the decoder ad only when its data has
     * loaded, the native ad by loading it if the container is empty. Resuming hides whichever
     * pause ad applies.
     */
    final void togglePlayPause() {
        uiHandler.removeMessages(2);
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(2), 5000);
        if (videoView.isPlaying()) {
            videoView.pause();
            minButton.setImageResource(R.drawable.icon_min_play);
            controlView.pauseImage.setImageResource(R.drawable.select_paly_icon_play);
            controlView.pausedByUser = true;
            if (adConfig.decoderOptions != null) {
                if (adConfig.decoderOptions.pauseAdData != null) {
                    adConfig.decoderOptions.setPauseAdVisibility(0, getContext(), portrait);
                }
            } else if (adConfig.extraOptions != null) {
                // Loads the native pause ad if none exists or nothing has been bound into the
                // container yet. Otherwise it shows the existing one.
                if (pauseAd == null || minAdPauseLayout.getChildCount() == 0) {
                    loadPauseAd();
                } else {
                    minAdPauseLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            videoView.start();
            controlView.pauseImage.setImageResource(R.drawable.select_icon_purse);
            controlView.pausedByUser = false;
            minButton.setImageResource(R.drawable.icon_min_pause);
            if (adConfig.decoderOptions != null) {
                adConfig.decoderOptions.setPauseAdVisibility(8, getContext(), portrait);
            } else if (adConfig.extraOptions != null) {
                minAdPauseLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Formats the current TCP download speed through SubtitleManager with a 1000 ms base for the
     * overlay.
     */
    public void updateSpeed() {
        controlView.setSpeedText(SubtitleManager.formatSpeed(videoView.getTcpSpeed(), 1000L));
    }

    /**
     * Mode 3 clears the single subtitle line, and modes 1 and 2 clear the left and right pair.
     * Mode 2 also passes the device model flag to setScreenMode. Other values only reschedule the
     * hide and refresh the quality label.
     */
    public void changeScreenMode(int videoScaleMode) {
        controlView.scheduleHide(5000);
        if (videoScaleMode == 3) {
            controlView.subtitleMode = 3;
            setScreenMode(3, 0);
            controlView.subtitle.setText(null);
        } else if (videoScaleMode == 1) {
            controlView.subtitleMode = 1;
            setScreenMode(1, 0);
            controlView.subtitleLeft.setText(null);
            controlView.subtitleRight.setText(null);
        } else if (videoScaleMode == 2) {
            controlView.subtitleMode = 2;
            setScreenMode(2, DeviceModelConfig.getCurrentModel().flag);
            controlView.subtitleLeft.setText(null);
            controlView.subtitleRight.setText(null);
        }
        controlView.updateQualityText();
    }

    /**
     * Mode 1 picks displayMode 0 for dimension 3 and 2 otherwise. Mode 2 picks displayMode 1, with
     * a second argument of 1 when videoStep is 0 and 2 otherwise. Mode 3 picks displayMode 2. Any
     * other step changes nothing.
     */
    public void setScreenMode(int videoModeStep, int videoStep) {
        if (videoModeStep == 1) {
            if (videoDimension == 3) {
                displayMode = 0;
                videoView.updateVideoMode(displayMode,
                        1, videoDimension);
            } else {
                displayMode = 2;
                videoView.updateVideoMode(displayMode,
                        1, videoDimension);
            }
        } else if (videoModeStep == 2) {
            displayMode = 1;
            if (videoStep == 0) {
                videoView.updateVideoMode(displayMode,
                        1, videoDimension);
            } else {
                videoView.updateVideoMode(displayMode,
                        2, videoDimension);
            }
        } else if (videoModeStep == 3) {
            displayMode = 2;
            videoView.updateVideoMode(displayMode,
                    1, videoDimension);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep it alive, and does nothing once it
     * is collected. It reaches the player through HotVideoDetailsActivity.getZedPlayer, so it must
     * be created with that activity.
     */
    public class PlayerHandler extends Handler {
        WeakReference<Activity> activityRef;

        public PlayerHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HotVideoDetailsActivity activity =
                    (HotVideoDetailsActivity) activityRef.get();
            if (activity != null) {
                // Buffering check armed 30 seconds after play starts or resumes.
                if (msg.what == 10) {
                    ZedPlayer videoView = activity.getZedPlayer();
                    if (videoView != null && !videoView.videoView.isPlaying()) {
                        Toast.makeText(activity, activity.getString(R.string.player_buffer), Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 13) {
                    ZedPlayer videoView = activity.getZedPlayer();
                    if (videoView != null && videoView.adConfig != null) {
                        if (videoView.adConfig.extraOptions != null) {
                            if (videoView.ready) {
                                videoView.hideLoading();
                            }
                            videoView.facebookAdLayout.setVisibility(View.GONE);
                            videoView.adConfig.enabled = false;
                            videoView.videoView.start();
                            videoView.refreshSubtitle();
                            showBannerAd();
                        }
                    }
                } else if (msg.what == 11) {
                    ZedPlayer videoView = activity.getZedPlayer();
                    if (videoView != null && videoView.adConfig != null) {
                        if (videoView.adConfig.decoderOptions != null) {
                            videoView.adConfig.decoderOptions.timedOut = true;
                            videoView.adConfig.enabled = false;
                            videoView.adConfig.decoderOptions.playing = false;
                            if (videoView.searchVideoBean != null) {
                                videoView.playCurrent();
                            }
                        }
                    }
                } else if (msg.what == 12) {
                    ZedPlayer videoView = activity.getZedPlayer();
                    if (videoView != null && videoView.adConfig != null) {
                        videoView.updateAdCountdown();
                    }
                } else if (msg.what == 1012) {
                    ZedPlayer videoView = activity.getZedPlayer();
                    if (videoView != null && videoView.adConfig != null) {
                        int time = msg.arg1;
                        if (time > 0) {
                            videoView.hideLoading();
                            videoView.showSpeed(time);
                        } else {
                            videoView.facebookAdLayout.setVisibility(View.GONE);
                            videoView.adConfig.enabled = false;
                            if (videoView.ready) {
                                videoView.hideLoading();
                            } else {
                                videoView.updateLoadingView();
                            }
                            if (videoView.centerAd != null) {
                                videoView.centerAd.destroy();
                                videoView.centerAd = null;
                            }
                            videoView.videoView.start();
                            videoView.refreshSubtitle();
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the system brightness setting (0 to 255) to a 0 to 1 fraction. For example, 128
     * gives about 0.502, which is stored on the application and applied to the overlay. release
     * persists that value.
     */
    public class BrightnessObserver extends ContentObserver {
        public BrightnessObserver() {
            // The no-argument Handler binds to the looper of the thread that constructs the
            // player.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                float brightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness")
                        / 255.0F;
                PlayerApplication.getInstance().brightness = brightness;
                controlView.setBrightness(brightness);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the remaining ad seconds and queues the next 1012 tick one second later with one less.
     * handler must already exist.
     */
    public void showSpeed(int second) {
        if (adTimeText.getVisibility() != View.VISIBLE) {
            adTimeText.setVisibility(View.VISIBLE);
        }
        adTimeText.setText(second + "/s");
        Message msg = handler.obtainMessage(1012);
        msg.arg1 = second - 1;
        handler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Shows the remaining decoder-ad time in whole seconds; for example, duration 15000 and
     * position 4200 give 10. It re-arms itself each second and stops once the video pauses or the
     * ad stops playing.
     */
    public void updateAdCountdown() {
        if (!videoView.isPlaying()
                || adConfig.decoderOptions == null || !adConfig.decoderOptions.playing) {
            handler.removeMessages(12);
            return;
        }
        long pos = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        adTimeText.setText((duration - pos) / 1000 + "/s");
        handler.sendEmptyMessageDelayed(12, 1000);
    }

    /**
     * Only one network prompt is shown at a time, and further changes are ignored while it is
     * visible.
     */
    MoProgressHUD networkDialog;

    /**
     * Ignored until handler exists. A disconnect pauses the video and asks the user what to do.
     * Connecting on mobile data also pauses and asks whether to continue.
     */
    @Override
    public void onNetStateChanged(NetReceiver.NetType netType, NetReceiver.ConnectState state) {
        if (handler == null
                || (networkDialog != null && networkDialog.isShowing())) {
            return;
        }
        if (state == NetReceiver.ConnectState.DISCONNECTED) {
            videoView.pause();
            networkDialog = new MoProgressHUD(activity);
            networkDialog.showTwoButton(activity.getString(R.string.player_miss_network_tip),
                    activity.getString(R.string.cancel), new NetDisconnectCancelListener(this),
                    activity.getString(R.string.confirm), new NetDisconnectConfirmListener(this));
        }
        if (netType == NetReceiver.NetType.NET_MOBILE
                && state == NetReceiver.ConnectState.CONNECTED) {
            videoView.pause();
            networkDialog = new MoProgressHUD(activity);
            networkDialog.showTwoButton(activity.getString(R.string.player_task_continue_bymobile),
                    activity.getString(R.string.cancel), new MobileContinueCancelListener(this),
                    activity.getString(R.string.confirm), new MobileContinueConfirmListener(this));
        }
    }

    /**
     * Cleared by playVideo and restartPlayback. Taps do not toggle the controls while it is true.
     */
    boolean replay = false;

    /**
     * Keys must match those read in restoreState.
     */
    public void saveState(Bundle layoutState) {
        layoutState.putInt("display_mode", displayMode);
        layoutState.putLong("resumeVideoPos", resumePosition);
        layoutState.putBoolean("portrait", portrait);
        layoutState.putBoolean("bgState", backgroundPlaying);
        layoutState.putBoolean("replay", replay);
        layoutState.putBoolean("AnimationWorkFinish", controlView.animating);
        layoutState.putBoolean("PLAYER_isShow", controlsShown);
        layoutState.putBoolean("PLAYER_isShow_max", controlView.controlsVisible);
        layoutState.putBoolean("isplayAd", adConfig.enabled);
    }

    /**
     * Defaults when a key is missing: display mode -1, portrait true, background playing true, ad
     * mode true. It must run after construction because it writes into controlView.
     */
    public void restoreState(Bundle layoutState) {
        displayMode = layoutState.getInt("display_mode", -1);
        resumePosition = layoutState.getLong("resumeVideoPos", 0);
        portrait = layoutState.getBoolean("portrait", true);
        backgroundPlaying = layoutState.getBoolean("bgState", true);
        replay = layoutState.getBoolean("replay", false);
        controlView.animating = layoutState.getBoolean("AnimationWorkFinish", false);
        controlsShown = layoutState.getBoolean("PLAYER_isShow", false);
        controlView.controlsVisible = layoutState.getBoolean("PLAYER_isShow_max", false);
        adConfig.enabled = layoutState.getBoolean("isplayAd", true);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included. For
     * example, a view at left 100 with width 200 contains rawX 100 through 300.
     */
    public boolean isTouchInside(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        view.getLocationOnScreen(locationBuffer);
        int left = locationBuffer[0];
        int top = locationBuffer[1];

        return event.getRawX() >= left && event.getRawX() <= left + view.getWidth()
                && event.getRawY() >= top && event.getRawY() <= top + view.getHeight();

    }

    /**
     * Per-player manager. Its list, current subtitle, cache directory and downloading flag are
     * static and shared.
     */
    public SubtitleManager subtitleManager = new SubtitleManager();

    /**
     * Returns early when the video has no subtitles. Otherwise it ensures the cache directory
     * exists and replaces the shared subtitle list with this video's entries. It stores the list's
     * JSON as the subtitle id and starts the asynchronous load, handled by SubtitleSubscriber.
     */
    public void loadSubtitles(SearchVideoBean data) {
        List<SubtitlesBean> subtitles = data.getSubtitles();
        if (subtitles == null || subtitles.size() <= 0) {
            return;
        }
        if (SubtitleManager.cacheDir == null) {
            SubtitleManager.cacheDir =
                    SubtitleManager.getRootDir(getContext()) + "subtitle" + File.separator;
        }
        if (SubtitleManager.cacheDir != null) {
            File dir = new File(SubtitleManager.cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (SubtitleManager.subtitleList == null) {
                SubtitleManager.subtitleList = new SubtitleList();
                SubtitleManager.subtitleList.subtitles =
                        new ArrayList<>();
            } else {
                if (SubtitleManager.subtitleList.subtitles != null) {
                    SubtitleManager.subtitleList.subtitles.clear();
                }
            }
            // The list was either just created or cleared above, so it holds only this video's
            // subtitles.
            SubtitleManager.subtitleList.subtitles.addAll(subtitles);
            subtitleManager.setSubtitleId(JsonUtils
                    .toJson(SubtitleManager.subtitleList));
            SubtitleManager.downloading = true;
            subtitleManager.setState(0);
            subtitleManager.loadSubscription = subtitleManager.loadSubtitles(null)
                    .subscribe(new SubtitleSubscriber(this));
        }
    }

    /**
     * Clears every subtitle view in both layers and stops both the portrait refresh task and the
     * overlay's updates.
     */
    public void resetControls() {
        subtitleView.setText(null);
        cancelSubtitleRefresh();
        controlView.subtitle.setText(null);
        controlView.subtitleLeft.setText(null);
        controlView.subtitleRight.setText(null);
        controlView.stopSubtitleUpdates();
    }

    /**
     * Posted on PlayerHandler, not uiHandler, so it needs handler to exist.
     */
    Runnable subtitleRefreshTask = new SubtitleRefreshTask(this);

    /**
     * Restarts subtitle display only when a non-empty subtitle is loaded and subtitles are
     * enabled. It clears the old text first and then drives the portrait view or the overlay,
     * whichever matches the orientation.
     */
    public void refreshSubtitle() {
        if (SubtitleManager.currentSubtitle != null
                && !SubtitleManager.currentSubtitle.isEmpty()) {
            resetControls();
            if (subtitleManager.isEnabled()) {
                if (portrait) {
                    scheduleSubtitleRefresh();
                } else {
                    controlView.startSubtitleUpdates();
                }
            }
        }
    }
    /**
     * Removes any queued copy so only one refresh is pending, then posts one 300 ms later. It does
     * nothing before handler exists.
     */
    public void scheduleSubtitleRefresh() {
        if (handler != null) {
            handler.removeCallbacks(subtitleRefreshTask);
            handler.postDelayed(subtitleRefreshTask, 300);
        }

    }
    public void cancelSubtitleRefresh() {
        if (handler != null) {
            handler.removeCallbacks(subtitleRefreshTask);
        }
    }

    /**
     * Skipped in ad mode, or without a bean or a loaded URI. The saved position is resumePosition,
     * or the full duration when complete is true. The timestamp is written in seconds.
     */
    public void reportPlayHistory(boolean complete) {
        if (adConfig.enabled || this.searchVideoBean == null
                || videoView.getUri() == null) {
            return;
        }
        String jsonStr = JsonUtils.toJson(this.searchVideoBean);
        long lastPlayPosition = resumePosition;
        if (complete) {
            lastPlayPosition = videoView.getDuration();
        }
        HistoryRepository.saveHistory(
                videoView.getUri().toString(),
                Long.valueOf(videoView.getDuration()),
                lastPlayPosition,
                controlView.quality,
                displayMode,
                10113,
                System.currentTimeMillis() / 1000,
                searchVideoBean.getFileName(),
                searchVideoBean.getLittleImgUrl(),
                searchVideoBean.getFileId(),
                jsonStr,
                videoDimension,
                subtitleManager.getSubtitleId(),
                subtitleManager.getState(),
                subtitleManager.getEnabledFlag());
    }

    /**
     * Applies the saved font size (default 16sp) to the three landscape subtitle views. The shadow
     * preference (default on) sets the stroke width on all four subtitle views, including the
     * portrait one.
     */
    public void applySubtitleStyle() {
        int defaultSize = SharedPrefs.getInt(getContext(),"config", "Subtitle_Font_Size", 16);
        controlView.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
        controlView.subtitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
        controlView.subtitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);

        boolean useShadow = SharedPrefs.getBoolean(getContext(),"config", "Subtitle_Shadow", true);
        if (useShadow) {
            int s = getResources().getDimensionPixelSize(R.dimen.player_StrokeTextView_stroke_w);
            setStrokeWidth(s);
        } else {
            setStrokeWidth(0);
        }
    }

    public void setStrokeWidth(int size) {
        subtitleView.setStrokeWidth(size);
        controlView.subtitle.setStrokeWidth(size);
        controlView.subtitleLeft.setStrokeWidth(size);
        controlView.subtitleRight.setStrokeWidth(size);
    }

    /**
     * Stops or creates both spinners, then shows the one for the current orientation.
     */
    @Override
    public void onStart() {
        if (fullLoader == null) {
            fullLoader = new LoadingAnimation(getResources(), controlView.loadingImage);
        } else {
            fullLoader.stop();
        }
        if (minLoader == null) {
            minLoader = new LoadingAnimation(getResources(), minLoadingImage);
        } else {
            minLoader.stop();
        }
        updateLoadingView();
    }

    /**
     * Arms the 10 second decoder ad timeout (message 11) and starts loading the decoder ad. If the
     * ad flow does not finish first, message 11 plays the main video.
     */
    public void attachSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        if (handler == null) {
            handler = new PlayerHandler(activity);
        }
        handler.removeMessages(11);
        handler.sendEmptyMessageDelayed(11, 10000);
        if (adConfig.decoderOptions != null) {
            adConfig.decoderOptions.load();
        } else if (adConfig.extraOptions != null) {

        }
    }

    /**
     * Registered in loadVideo and unregistered in onPause.
     */
    ProxyCacheListener proxyListener = new ProxyCacheCallback(this);

    /**
     * Cancels the decoder ad timeout. Without a decoder ad it goes straight to onStop. With one
     * that has not timed out, it plays the supplied file from 0 with dimension 2 and display mode
     * 2.
     */
    @Override
    public void onFailure(String fileName) {
        if (handler == null) {
            handler = new PlayerHandler(activity);
        }
        handler.removeMessages(11);
        if (adConfig.decoderOptions == null) {
            onStop();
        } else {
            if (!adConfig.decoderOptions.timedOut) {
                videoDimension = 2;
                displayMode = 2;
                videoView.setVideoPath(fileName);
                videoView.seekTo(0L);
                videoView.updateVideoMode(displayMode, 1, videoDimension);
                videoView.start();
                videoView.changeAspectRatio(3);
            }
        }
    }

    /**
     * Ends ad mode and starts the main video, unless playVideo has already run or there is no
     * bean. It dereferences handler, so one must exist by then.
     */
    @Override
    public void onStop() {
        adConfig.enabled = false;
        if (!playRequested && searchVideoBean != null) {
            handler.removeMessages(11);
            playCurrent();
        }
    }

    final void showBannerAd() {
        // The banner only shows when its id resource is non-empty, and the id is substituted three
        // times into the URL format.
        if (!TextUtils.isEmpty(activity.getString(R.string.exo_play_banner))) {
            String url = activity.getString(R.string.ault_ad_url, activity.getString(R.string.exo_play_banner),
                    activity.getString(R.string.exo_play_banner), activity.getString(R.string.exo_play_banner));
            BottmBanner banner = new BottmBanner(new ActivityBanner(activity), url);
            banner.show(new BannerCallback(this));
        }
    }

    /**
     * Fills the ad layout with the native ad and registers its clickable views.
     *
     * @param nativeAd the loaded native ad
     * @param adView   the layout that shows the ad
     */
    private void bindNativeAd(NativeAd nativeAd, View adView) {
        if (nativeAd != null) {
            ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            nativeAdMedia.setNativeAd(nativeAd);
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            // The AdChoices view is added only once, so binding a second ad into the same layout
            // does not stack icons.
            if (adChoicesContainer.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
            }
            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            nativeAdTitle.setText(nativeAd.getAdTitle());
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Media, title and call-to-action are registered as the clickable areas of the ad.
            nativeAd.registerViewForInteraction(adView, clickableViews);
        }
    }
}
