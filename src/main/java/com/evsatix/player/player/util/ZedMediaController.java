/*
 * Draws a video controller overlay over the player activity. It binds its header and bottom bars
 * after inflation and slides them in and out, turns touch drags into seeking, volume or brightness
 * changes, and shows playback time, battery and a clock. It also requests a native ad when
 * playback is paused. Touches reach onTouchEvent, which marks the start of a gesture and passes
 * every event to a GestureDetector. GestureHandler chooses a gesture mode on the first scroll and
 * routes later scrolls to that mode, and onGestureEnd commits any seek when the finger lifts. The
 * context must be a PlayerMainActivity, and setMediaPlayer must be called before playback controls
 * or the pause overlay are used.
 */
package com.evsatix.player.player.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bfmovies.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.DurationUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.BatteryWidget;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.numberprogress.NumberProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;

public class ZedMediaController extends FrameLayout implements com.evsatix.player.player.util.MediaControl {


    /**
     * Holds the pause ad; togglePlayPause requests a new ad only while this container has no
     * children, so an ad already shown is reused.
     */
    public FrameLayout pauseAdContainer;
    protected ImageView flashIcon;
    PlayerControl player;
    PlayerMainActivity activity;
    FrameLayout rootView;
    View volumeBrightnessView;


    private ImageView settingImage, downImage;
    LinearLayout flashLayout;
    private ImageView pauseButton;
    private FrameLayout pauseOverlay;
    private ImageView fullPauseImage;
    private SeekBar seekBar;
    TextView currentTimeText;
    private TextView totalTimeText;
    private TextView fileNameText;
    private TextView speedText;
    private LinearLayout finishLayout;
    FrameLayout mediaContainer;
    private String fileName;
    private TextView playerTimeText, totalText;
    private ImageView prevButton;
    private ImageView nextButton;
    private NumberProgressBar settingProgress;
    private ImageView operationBg;


    private BatteryWidget batteryWidget;
    private TextView powerText;
    private TextView player3dSdText;
    private ImageView fileShareButton;
    private LinearLayout nextLayout;
    private LinearLayout previousLayout;
    NextPrevListener nextPrevListener;

    public interface NextPrevListener {
        void onNext();

        void onPrevious();
    }

    public void setOnNextPreListener(NextPrevListener listener) {
        nextPrevListener = listener;
    }

    /**
     * The seek bar runs from 0 to 1000, so progress is per mille of duration: with duration 120000
     * ms and progress 250 this returns 30000. Multiplying before dividing keeps the fraction, and
     * duration is the value cached by the last updateProgress call.
     */
    public long getSeekBarProgress() {
        return duration * seekBar.getProgress() / 1000L;
    }


    /**
     * True while a horizontal drag has produced a pending target in seekTargetSeconds;
     * onGestureEnd seeks only when this is set.
     */
    private boolean seeking;

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    private static final int DISPLAY_MODE_NORMAL = 1;
    public static final int DISPLAY_MODE_FULL = 2;
    public static final int DISPLAY_MODE_ADVANCED = 3;
    public int displayMode = DISPLAY_MODE_NORMAL;
    /**
     * Cleared by bindViews and updateControls for play types other than 10113.
     */
    public boolean descSwitchable = true;


    /**
     * While true, updateProgress neither reads the player nor touches the progress views.
     */
    public boolean suspended;
    private LinearLayout pauseLayout;
    public ViewModePanel statusListener;
    public SettingsPanel shareListener;
    public DownloadPanel adLoader;
    public FrameLayout adContainer;
    /**
     * Flipped as soon as the show or hide animation starts, not when it ends, so a second call
     * already sees the new state.
     */
    boolean shown = false;
    private int screenWidth;
    private int screenHeight;
    /**
     * 0 means no gesture, 1 seeking, 2 volume and 3 brightness; onGestureEnd resets it to 0 when
     * the finger lifts.
     */
    private int gestureMode;
    /**
     * Set on ACTION_DOWN and cleared after the first onScroll, so the gesture mode is chosen only
     * once per drag.
     */
    private boolean touching;
    boolean instantSeeking = false;
    private OnShownListener shownListener;
    private OnHiddenListener hiddenListener;
    AudioManager audioManager;
    private int maxVolume;
    /**
     * Both baselines use -1 to mean "not captured yet"; onGestureEnd restores -1 so the next drag
     * starts from the current window brightness and stream volume.
     */
    private float initialBrightness = -1.0F;
    private int initialVolume = -1;
    private GestureDetector gestureDetector;

    public Subscription subscription = null;
    private long seekTargetSeconds;
    private long durationSeconds;
    private float batteryLevel;
    private LinearLayout headerLayout, bottomLayout;

    @SuppressLint("HandlerLeak")
    public Handler hideHandler = new ControllerHandler(this);
    private Handler messageHandler = new HideHandler(this);
    private View.OnClickListener pauseClickListener = new ToggleVisibilityClick(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener2(this);

    Animation.AnimationListener headerHideListener = new HideAnimationListener3(this);

    Animation.AnimationListener bottomShowListener = new AnimationFlagListener(this);
    /**
     * showWithTimeout and hide return early while this is set, so a second show or hide cannot
     * start during a slide.
     */
    public boolean animating = false;
    /**
     * Only headerHideAnim and bottomShowAnim carry listeners; the header show and bottom hide
     * animations have none.
     */
    TranslateAnimation headerShowAnim = AnimationFactory.topInAnimation(null);//header展示动画
    TranslateAnimation headerHideAnim = AnimationFactory.topOutAnimation(headerHideListener);
    TranslateAnimation bottomShowAnim = AnimationFactory.bottomInAnimation(bottomShowListener);
    TranslateAnimation bottomHideAnim = AnimationFactory.bottomOutAnimation(null);

    Runnable hideTask = new ProgressUpdater(this);

    /**
     * Set when togglePlayPause pauses and cleared by resetControls or by resuming;
     * updatePauseOverlay shows the overlay only while it is true.
     */
    public boolean paused = false;
    public boolean completed;
    public boolean switching;


    private ClockTimer clockTimer = new ClockTimer();
    /**
     * Prevents the clock timer from being started twice, since both bindViews and
     * onAttachedToWindow call startClock.
     */
    private Boolean clockStarted = false;
    private TextView clockText;
    MoProgressHUD progressHud;

    /**
     * Reused buffer for getLocationOnScreen, so a tap test allocates no new array.
     */
    private int[] screenLocation = new int[2];


    /**
     * The other constructors delegate here, so init runs exactly once per instance.
     */
    public ZedMediaController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }


    public ZedMediaController(Context context) {
        this(context, null);
    }

    public ZedMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to PlayerMainActivity, so any other context throws ClassCastException.
     * The screen size is read once from the default display and is not refreshed after rotation.
     */
    private void init(Context context) {

        this.activity = (PlayerMainActivity) context;
        this.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        this.gestureDetector = new GestureDetector(activity, new GestureHandler());

        //获取屏幕的宽高
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();

        // Child lookups in bindViews go through rootView, which is this controller itself.
        this.rootView = this;

    }

    /**
     * Child views exist only after inflation finishes, so every view field stays null until
     * bindViews runs here; this is why several methods check for null first.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onFinishInflate() {
        bindViews();
    }

    /**
     * Runs on ACTION_UP. It replaces any queued message 0 on messageHandler with a fresh one. If a
     * seek drag took place, it seeks to the target in milliseconds, so a target of 95 s becomes
     * seekTo(95000). The seeking flag is read before it is cleared.
     */
    private void onGestureEnd() {
        this.initialVolume = -1;
        this.initialBrightness = -1;

        messageHandler.removeMessages(0);
        messageHandler.sendEmptyMessage(0);
        if (this.seeking) {
            player.seekTo(seekTargetSeconds * 1000);
        }
        this.seeking = false;
        this.gestureMode = 0;
    }

    /**
     * The first seek event takes the player's current position as its baseline, and later events
     * keep adding to the target. A leftward drag gives a positive distanceX and moves back 1 s per
     * event, and a rightward drag moves forward 3 s. Near the end the target snaps to duration
     * minus 10: with duration 100, a target of 83 becomes 86 and 84 becomes 90. Events whose
     * vertical movement is larger leave the target unchanged.
     */
    private void seekByGesture(float distanceX, float distanceY) {
        //必须要有播放器才能手势快进和后退
        if (player == null) return;
        this.seekTargetSeconds = seeking ? this.seekTargetSeconds : this.player.getCurrentPosition() / 1000; //当前多少秒
        this.durationSeconds = this.player.getDuration() / 1000;  //总多少秒
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            if (distanceX > 0) {
                flashIcon.setImageResource(R.drawable.tiaojie_icon_kuaitui);
                if (this.seekTargetSeconds > 1) {
                    this.seekTargetSeconds -= 1;
                } else {
                    this.seekTargetSeconds = 0;
                }
            } else if (distanceX < 0) {
                flashIcon.setImageResource(R.drawable.tiaojie_icon_kuaijin);
                if (this.seekTargetSeconds < this.durationSeconds - 16) {
                    this.seekTargetSeconds += 3;
                } else {
                    this.seekTargetSeconds = this.durationSeconds - 10;
                }

            }
            // Guards short videos: a duration of 5 s makes the end snap give -5, which is raised
            // to 0.
            if (seekTargetSeconds < 0) {
                seekTargetSeconds = 0;
            }

            playerTimeText.setText(DurationUtil.formatSeconds(this.seekTargetSeconds));
            totalText.setText(DurationUtil.formatSeconds(this.durationSeconds));
        }
    }

    /**
     * percentChange is the fraction of screen height dragged upward since the gesture began. It is
     * scaled by the maximum volume and added to the baseline taken at the start, so the result
     * depends on the total drag, not on each step. For example, max 15, baseline 5 and a 40%
     * upward drag give 5 + 6 = 11; the int cast truncates toward zero.
     */
    private void adjustVolume(float percentChange) {
        if (this.initialVolume == -1) {
            this.initialVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (this.initialVolume < 0) {
                this.initialVolume = 0;
            }
            this.operationBg.setImageResource(R.drawable.tiaojie_icon_voise);
        }
        int change = (int) (this.maxVolume * percentChange);
        int volume = this.initialVolume + change;
        if (volume > this.maxVolume) {
            volume = this.maxVolume;
        } else if (volume < 0) {
            volume = 0;
        }
        // Flag 0 changes the music stream volume without showing the system volume UI.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        this.settingProgress.setMax(this.maxVolume);
        this.settingProgress.setProgress(volume);
    }

    /**
     * Works like adjustVolume on the window's screenBrightness (0 to 1), so it affects only this
     * activity's window. For example, a baseline of 0.5 and a 30% upward drag give 0.8, clamped to
     * the range 0 to 1.
     */
    private void adjustBrightness(float percentChange) {
        if (this.initialBrightness < 0) {
            this.initialBrightness = this.activity.getWindow().getAttributes().screenBrightness;
            this.operationBg.setImageResource(R.drawable.player_icon_higlight);
        }
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.screenBrightness = this.initialBrightness + percentChange;
        if (attributes.screenBrightness > 1.0F) {
            attributes.screenBrightness = 1.0F;
        } else if (attributes.screenBrightness < 0.0F) {
            attributes.screenBrightness = 0.0F;
        }
        this.activity.getWindow().setAttributes(attributes);
        this.settingProgress.setMax(1.0F);
        this.settingProgress.setProgress(attributes.screenBrightness);
    }

    /**
     * Clamps the window value to between 0.01 and 1, but stores the raw argument in
     * PlayerApplication, which bindViews reads to restore brightness. A call with 1.3 therefore
     * sets the window to 1.0 and stores 1.3.
     */
    public void setBrightness(float progress) {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.screenBrightness = progress;
        if (attributes.screenBrightness > 1.0F) {
            attributes.screenBrightness = 1.0F;
        } else if (attributes.screenBrightness < 0.01F) {
            attributes.screenBrightness = 0.01F;
        }
        this.activity.getWindow().setAttributes(attributes);
        PlayerApplication.getInstance().brightness = progress;
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap inside the header bar falls through to the default handling, so it does not
            // toggle the bars.
            if (isTouchInside(headerLayout, e)) {
                return super.onSingleTapUp(e);
            }
            if (shown) {
                hide();
            } else {
                show2();
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * On the first scroll of a gesture, a mostly horizontal move selects seeking. Otherwise
         * the start x selects volume on the right two fifths and brightness on the left two
         * fifths; on a 1080-pixel-wide screen that means x above 648 or below 432. A vertical drag
         * starting in the middle fifth leaves the mode at 0 and does nothing. The vertical amount
         * is the start y minus the current raw y, divided by screen height, so an upward drag is
         * positive.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float oldX = e1.getX();
            float oldY = e1.getY();
            final int y = (int) e2.getRawY();
            if (touching) {
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    flashLayout.setVisibility(View.VISIBLE);
                    volumeBrightnessView.setVisibility(View.GONE);
                    gestureMode = 1;

                } else if (oldX > screenWidth * 3.0 / 5) {
                    volumeBrightnessView.setVisibility(View.VISIBLE);
                    flashLayout.setVisibility(View.GONE);
                    gestureMode = 2;
                } else if (oldX < screenWidth * 2.0 / 5) {
                    volumeBrightnessView.setVisibility(View.VISIBLE);
                    flashLayout.setVisibility(View.GONE);
                    gestureMode = 3;
                }
            }

            if (gestureMode == 1) {
                seekByGesture(distanceX, distanceY);
                seeking = true;
            } else if (gestureMode == 2) {
                adjustVolume((oldY - y) / screenHeight);
                seeking = false;
            } else if (gestureMode == 3) {
                adjustBrightness((oldY - y) / screenHeight);
                seeking = false;
            }
            touching = false;
            return false;
        }
    }

    /**
     * Hides controls according to the activity's playBean type, which is dereferenced without a
     * null check. Types other than 10113 lose share and download when there is no searchBean. Type
     * 10119 is further split by historyBean.playType. Several types also hide the speed text or
     * the previous and next buttons.
     */
    public void updateControls() {
        if (activity.playBean.getType() != 10113) {
            if (activity.searchBean == null) {
                descSwitchable = false;
                fileShareButton.setVisibility(GONE);
                downImage.setVisibility(GONE);
            }
            if (activity.playBean.getType() == 10119 &&
                    activity.playBean.historyBean.playType != 10113) {
                speedText.setVisibility(GONE);
            }
            if (activity.playBean.getType() == 10119 &&
                    activity.playBean.historyBean.playType == 10113) {
                player3dSdText.setVisibility(VISIBLE);
                prevButton.setVisibility(GONE);
                nextButton.setVisibility(GONE);
            }
            if (activity.playBean.getType() == 10116 ||
                    activity.playBean.getType() == 10118 ||
                    activity.playBean.getType() == 10115 ||
                    activity.playBean.getType() == 10112 ||
                    activity.playBean.getType() == 10114) {
                speedText.setVisibility(GONE);
            }
        }
        if (activity.playBean.getType() == 10113 ||
                activity.playBean.getType() == 10116 ||
                activity.playBean.getType() == 10118 ||
                activity.playBean.getType() == 10117 ||
                activity.playBean.getType() == 10119) {
            prevButton.setVisibility(GONE);
            nextButton.setVisibility(GONE);
        }
        updateDefinitionLabel();
    }


    /**
     * Ad containers are bound first. The pause click listener is attached only when the pause
     * button exists, and the seek bar's 1000 maximum sets the per-mille scale used elsewhere. The
     * same play types that updateControls hides get disabled, dimmed previous and next buttons
     * here instead.
     */
    private void bindViews() {
        bindAdViews();
        fullPauseImage = (ImageView) rootView.findViewById(R.id.full_pause_img);
        mediaContainer = (FrameLayout) rootView.findViewById(R.id.zedmediacontain);
        speedText = (TextView) rootView.findViewById(R.id.tv_speed);
        pauseLayout = (LinearLayout) rootView.findViewById(R.id.ll_mediacontroller_pause_l);
        pauseButton = (ImageView) rootView.findViewById(R.id.ll_mediacontroller_pause);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseLayout.setOnClickListener(this.pauseClickListener);
        }

        seekBar = (SeekBar) rootView.findViewById(R.id.mediacontroller_seekbar);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this.seekBarListener);
            seekBar.setMax(1000);
        }
        fileShareButton = (ImageView) rootView.findViewById(R.id.file_share);
        totalTimeText = (TextView) rootView.findViewById(R.id.mediacontroller_time_total);
        currentTimeText = (TextView) rootView.findViewById(R.id.mediacontroller_time_current);
        fileNameText = (TextView) rootView.findViewById(R.id.mediacontroller_file_name);

        pauseOverlay = (FrameLayout) rootView.findViewById(R.id.ll_pasuse);
        nextLayout = (LinearLayout) rootView.findViewById(R.id.mediacontroller_next_l);
        previousLayout = (LinearLayout) rootView.findViewById(R.id.mediacontroller_previous_l);
        flashLayout = (LinearLayout) rootView.findViewById(R.id.ll_flash);
        flashIcon = (ImageView) rootView.findViewById(R.id.lv_flash);
        prevButton = (ImageView) rootView.findViewById(R.id.mediacontroller_previous);
        nextButton = (ImageView) rootView.findViewById(R.id.mediacontroller_next);
        playerTimeText = (TextView) rootView.findViewById(R.id.tv_player_time);
        totalText = (TextView) rootView.findViewById(R.id.tv_total);
        volumeBrightnessView = rootView.findViewById(R.id.operation_volume_brightness);
        settingProgress = (NumberProgressBar) rootView.findViewById(R.id.setting_progress);
        operationBg = (ImageView) rootView.findViewById(R.id.operation_bg);
        batteryWidget = (BatteryWidget) rootView.findViewById(R.id.bs_power);
        powerText = (TextView) rootView.findViewById(R.id.tv_power);
        finishLayout = (LinearLayout) rootView.findViewById(R.id.mediacontroller_finsh_ll);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_control);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.media_header);
        settingImage = (ImageView) rootView.findViewById(R.id.img_setting);
        downImage = (ImageView) rootView.findViewById(R.id.img_down);
        player3dSdText = (TextView) rootView.findViewById(R.id.player_3d_sd);
        // Share is hidden whenever the stored shared_video_url preference is empty.
        if (StringUtils.isEmpty((Object) PreferenceUtils.getString(activity, "config", "shared_video_url"))) {
            fileShareButton.setVisibility(GONE);
        }

        if (activity.playBean != null && activity.playBean.getType() != 10113) {
            descSwitchable = false;
            downImage.setVisibility(GONE);
            fileShareButton.setVisibility(GONE);
            speedText.setVisibility(GONE);
        }
        if (activity.playBean != null &&
                (activity.playBean.getType() == 10113 ||
                        activity.playBean.getType() == 10116 ||
                        activity.playBean.getType() == 10118 ||
                        activity.playBean.getType() == 10117 ||
                        activity.playBean.getType() == 10119)) {
            prevButton.setEnabled(false);
            nextButton.setEnabled(false);
            prevButton.setAlpha(0.8f);
            nextButton.setAlpha(0.8f);
        }

        player3dSdText.setOnClickListener(new ShowDescriptionClick(this));//描述
        downImage.setOnClickListener(new DownloadClick(this));//下载
        settingImage.setOnClickListener(new ShowSubtitleClick(this));//设置
        // A brightness saved earlier in the session is reapplied; otherwise the window starts at
        // 0.75.
        if (PlayerApplication.getInstance().brightness > 0) {
            setBrightness(PlayerApplication.getInstance().brightness);
        } else {
            setBrightness(0.75f);
        }
        previousLayout.setOnClickListener(new ExtraActionCancelClick(this));
        nextLayout.setOnClickListener(new ExtraActionClick(this));
        fullPauseImage.setOnClickListener(new ShowControlsClick(this));//暂停
        finishLayout.setOnClickListener(new BackClick(this));//退出
        fileShareButton.setOnClickListener(new ShareClick(this));//分享

        if (fileNameText != null) {
            fileNameText.setText(fileName);
        }

        // Shows the last level given to setBatteryLevel, which is 0 if none arrived before
        // inflation.
        batteryWidget.refreshPower(this.batteryLevel);
        powerText.setText((int) (this.batteryLevel * 100) + "%");

        startClock();
    }


    /**
     * Takes the video bean from searchBean for types other than 10113, and from the playBean's own
     * bean for type 10113. It then switches descType between 1 and 2 and restarts with index 1 for
     * type 2 and index 0 for type 1. Any descType other than 1 switches to 1. descType changes
     * only when a non-null URI was found, so a failed lookup leaves playback untouched.
     */
    public void toggleDescType() {
        SearchVideoBean vbean;
        if (activity.playBean.getType() != 10113) {
            vbean = activity.searchBean;
        } else {
            vbean = activity.playBean.getSearchVideoBean();
        }
        if (vbean != null && vbean.getPlayUrl() != null) {
            if (activity.playBean.getDescType() == 1) {
                String uri = PlayBean.getDescTypeUri(2, vbean);
                if (uri != null) {
                    activity.playBean.setDescType(2);
                    activity.restartWithPath(1, uri);
                }
            } else {
                String uri = PlayBean.getDescTypeUri(1, vbean);
                if (uri != null) {
                    activity.playBean.setDescType(1);
                    activity.restartWithPath(0, uri);
                }
            }
        }
    }

    public void setVideoName(String fileName) {
        if (fileName != null) {
            setFileName(fileName);
        }
    }

    /**
     * Uses the last path segment as the name, so a path of /videos/clip.mp4 gives clip.mp4. A URI
     * without segments gives the literal text "null".
     */
    public void setVideoName(Uri uri) {
        if (uri != null) {
            List<String> pathSegments = uri.getPathSegments();
            String name = (pathSegments == null || pathSegments.isEmpty()) ? "null" : pathSegments.get(pathSegments.size() - 1);
            setFileName(name);
        }
    }

    public void setModeFull() {
        displayMode = DISPLAY_MODE_FULL;
    }

    public void setModeNormal() {
        displayMode = DISPLAY_MODE_NORMAL;
    }

    /**
     * updatePauseOverlay calls isPlaying on the new player once the pause button is bound, so a
     * null player fails here.
     */
    @Override
    public void setMediaPlayer(PlayerControl player) {
        this.player = player;
        updatePauseOverlay();
    }

    public void setInstantSeeking(boolean instantSeeking) {
        this.instantSeeking = instantSeeking;
    }

    @Override
    public void show2() {
        showWithTimeout(5000);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (fileNameText != null) {
            fileNameText.setText(this.fileName);
        }
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * When hidden and not already animating, this starts both slide-in animations, marks the bars
     * shown, notifies the listener and asks the activity to schedule its hide task. While a slide
     * is in progress it returns before the shared tail runs. When already shown, it clears
     * animating and only refreshes the overlay, sends message 2, restarts the timeout message and
     * updates the definition label, which in effect extends the visible time.
     */
    @Override
    public void showWithTimeout(int timeout) {
        if (!shown) {
            if (animating) return;
            animating = true;
            activity.scheduleHideTask();

            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            mediaContainer.setVisibility(VISIBLE);
            bottomLayout.startAnimation(bottomShowAnim);
            headerLayout.startAnimation(headerShowAnim);
            shown = true;
            if (shownListener != null) {
                shownListener.onShown();
            }
        } else {
            animating = false;
        }
        updatePauseOverlay();
        hideHandler.sendEmptyMessage(2);
        scheduleHide(timeout);
        updateDefinitionLabel();
    }

    /**
     * Removing message 1 before posting keeps at most one pending, so each call restarts the
     * delay. A timeout of 0 posts nothing and leaves any pending message 1 in place.
     */
    public void scheduleHide(int timeout) {
        if (timeout != 0) {
            hideHandler.removeMessages(1);
            hideHandler.sendMessageDelayed(hideHandler.obtainMessage(1), timeout);
        }
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    /**
     * Both hides and empties the activity's ad view, so the next ad starts from an empty
     * container.
     */
    public void clearPauseAd() {
        activity.getAddView().setVisibility(GONE);
        activity.getAddView().removeAllViews();
    }

    /**
     * Mirror of showWithTimeout: it does nothing when already hidden or mid-slide. Otherwise it
     * drops pending message 2 and starts the slide-out. shown becomes false before the animation
     * ends.
     */
    @Override
    public void hide() {
        if (shown) {
            if (animating) return;
            animating = true;

            hideHandler.removeMessages(2);
            bottomLayout.startAnimation(this.bottomHideAnim);
            headerLayout.startAnimation(this.headerHideAnim);
            shown = false;
            if (hiddenListener != null) {
                hiddenListener.onHidden();
            }
            activity.cancelHideTask();
        }

    }

    /**
     * Removing before posting keeps at most one hideTask queued, so repeated calls push it 300 ms
     * past the latest call.
     */
    public void delayHide() {
        hideHandler.removeCallbacks(hideTask);
        hideHandler.postDelayed(hideTask, 300);
    }

    public void hideAndCancel() {
        clearPauseAd();
        hideHandler.removeCallbacks(hideTask);
    }

    public void cancelHide() {
        hideHandler.removeCallbacks(hideTask);
    }


    public void setOnShownListener(OnShownListener listener) {
        this.shownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        this.hiddenListener = listener;
    }


    /**
     * Despite the variable names, values are in milliseconds, as seekTo(seconds * 1000) elsewhere
     * shows. It returns the position clamped to the duration, or 0 when there is no player,
     * playback is suspended or the time views are missing. A position of 30000 in 120000 sets the
     * bar to 250. A duration of 0 or less leaves the bar alone while still being cached.
     */
    final long updateProgress() {
        long seconds = 0L;
        if (this.player != null && !this.suspended) {
            if (this.totalTimeText != null && this.currentTimeText != null) {
                seconds = this.player.getCurrentPosition();
                long allSeconds = player.getDuration();
                if (seconds > allSeconds) {
                    seconds = allSeconds;
                }
                if (seekBar != null) {
                    if (allSeconds > 0) {
                        long progress = 1000 * seconds / allSeconds;
                        seekBar.setProgress((int) progress);
                    }
                    if (activity.playBean.getType() == 10113) {//显示缓冲进度
                        int percent = player.getBufferPercentage();
                        // Buffer percentage 0 to 100 is multiplied by 10 to match the bar's 0 to
                        // 1000 scale; only type 10113 shows it.
                        float progress = percent * 10;
                        seekBar.setSecondaryProgress((int) progress);
                    }
                }
                this.duration = allSeconds;
                // A position of 0 while the bar still shows progress leaves the time texts as they
                // were instead of showing 0.
                boolean isComplete = seconds <= 0 && seekBar.getProgress() > 0;
                if (!isComplete) {
                    totalTimeText.setText(DurationFormatter.formatMillis(duration));
                    currentTimeText.setText(DurationFormatter.formatMillis(seconds));
                }
            }
        }
        return seconds;
    }

    /**
     * Duration in ms cached by updateProgress; it is 0 until the first update, so
     * getSeekBarProgress returns 0 until then.
     */
    long duration;

    /**
     * A seek is committed on ACTION_UP before the detector sees that event. Always returning true
     * keeps this view receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                onGestureEnd();
                break;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Shows the bars for 5 s but returns false, so the trackball event is not consumed.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        showWithTimeout(5000);
        return false;
    }

    /**
     * Hides the overlay while playing or while the activity is loading, and shows it only when
     * paused. In any other state its visibility stays as it was.
     */
    private void updatePauseOverlay() {
        if (pauseButton == null) return;
        if (player.isPlaying()) {
            pauseOverlay.setVisibility(GONE);
        } else if (activity.isLoading()) {
            pauseOverlay.setVisibility(GONE);
        } else {
            if (paused) {
                pauseOverlay.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Resets for a new item: clears paused, both bar progresses and the current-time text, then
     * syncs the icon.
     */
    public void resetControls() {
        paused = false;
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
        if (currentTimeText != null) {
            currentTimeText.setText(DurationFormatter.formatMillis(0));
        }
        updatePlayIcon();
    }

    /**
     * Syncs the icon and overlay to the paused flag without calling the player.
     */
    public void updatePlayIcon() {
        if (paused) {
            pauseButton.setImageResource(R.drawable.select_paly_icon_play);
            pauseOverlay.setVisibility(VISIBLE);
        } else {
            pauseButton.setImageResource(R.drawable.select_icon_purse);
            pauseOverlay.setVisibility(GONE);
        }
    }

    /**
     * When pausing, it requests a pause ad first if none is shown and cancels the pending
     * hideTask. When resuming, it reposts hideTask after 300 ms only if a current subtitle exists
     * and has not stopped.
     */
    final void togglePlayPause() {
        if (player.isPlaying()) {

            if (pauseAdContainer.getChildCount() == 0) {
                loadPauseAd();
            }
            player.pause();
            pauseButton.setImageResource(R.drawable.select_paly_icon_play);
            pauseOverlay.setVisibility(VISIBLE);
            paused = true;
            hideHandler.removeCallbacks(hideTask);
        } else {

            player.start();
            pauseButton.setImageResource(R.drawable.select_icon_purse);

            pauseOverlay.setVisibility(GONE);
            paused = false;
            if (SubtitleManager.currentSubtitle != null) {
                if (!SubtitleManager.currentSubtitle.isStopped()) {
                    hideHandler.removeCallbacks(hideTask);
                    hideHandler.postDelayed(hideTask, 300);
                }
            }
        }
    }


    /**
     * The pause button and seek bar are enabled and disabled explicitly, because changing this
     * container's state does not change its children's.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * The level is a fraction from 0 to 1; 0.57 shows "57%", and 0.999 shows "99%" because the
     * cast truncates. It is stored even before the views exist, so bindViews can show it later.
     */
    public void setBatteryLevel(float levelPercentage) {
        this.batteryLevel = levelPercentage;
        if (this.batteryWidget != null) {
            this.batteryWidget.refreshPower(this.batteryLevel);
            this.powerText.setText((int) (this.batteryLevel * 100) + "%");
        }
    }

    public void setBatteryCharg(boolean charg) {
        if (this.batteryWidget != null) {
            this.batteryWidget.setCharg(charg);
        }
    }

    /**
     * Formats a 24-hour HH:mm time, so 9:05 shows "09:05"; nothing happens while clockText is
     * null.
     */
    public void updateClock() {
        if (this.clockText != null) {
            Calendar c = Calendar.getInstance();
            clockText.setText(String.format("%02d", c.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", c.get(Calendar.MINUTE)));
        }
    }

    public void startClock() {
        if (!this.clockStarted) {
            this.clockStarted = true;
            updateClock();
            this.clockTimer.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startClock();
    }

    /**
     * Cancelling and clearing the flag lets onAttachedToWindow start the clock again after
     * reattaching.
     */
    @Override
    protected void onDetachedFromWindow() {
        this.clockTimer.cancel();
        this.clockStarted = false;
        super.onDetachedFromWindow();
    }

    /**
     * Positions and durations are in milliseconds; updateProgress treats getBufferPercentage as 0
     * to 100.
     */
    public interface PlayerControl {
        void start();

        void pause();

        long getCurrentPosition();

        long getDuration();

        boolean isPlaying();

        int getBufferPercentage();

        void seekTo(long pos);

        /**
         * @return tcp速度
         */
        long getTcpSpeed();
    }

    /**
     * Creates a native ad for the pause placement from string resources, with media autoplay on,
     * and loads it asynchronously. The outcome goes to NativeAdListener2 together with the ad
     * instance, and bindAdView is the method here that fills the pause container from a loaded ad.
     */
    public void loadPauseAd() {
        final NativeAd ad = new NativeAd(activity, activity.getString(R.string.fb_native_play_center));//facebook暂停广告
        ad.setMediaViewAutoplay(true);
        ad.setAdListener(new NativeAdListener2(this, ad));//广告监听器
        ad.loadAd();
    }

    protected void bindAdViews() {
        adContainer = (FrameLayout) rootView.findViewById(R.id.facebook_ad_contain);//非暂停广告
        pauseAdContainer = (FrameLayout) rootView.findViewById(R.id.facebook_max_ad_pause_layout);//暂停广告layout
    }

    /**
     * Inflating with pauseAdContainer as root attaches the layout and returns the container
     * itself, so later lookups search the whole container. The AdChoices view is added only to an
     * empty holder, which prevents duplicates. The media, title and call-to-action views are
     * registered as the clickable parts; a null ad does nothing.
     */
    void bindAdView(NativeAd ad) {
        if (ad != null) {
            View bindView = LayoutInflater.from(getContext()).inflate(R.layout.activity_native_ad_player_full_pause, pauseAdContainer);

            // Download and display the ad icon.
            ImageView nativeAdIcon = (ImageView) bindView.findViewById(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(ad.getAdIcon(), nativeAdIcon);

            MediaView nativeAdMedia = (MediaView) bindView.findViewById(R.id.native_ad_media);
            nativeAdMedia.setNativeAd(ad);


            // Add adChoices icon
            LinearLayout adChoicesContainer = (LinearLayout) bindView.findViewById(R.id.ad_choices_container);
            if (adChoicesContainer.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(getContext(), ad, true);
                adChoicesContainer.addView(adChoicesView);
            }

            TextView nativeAdTitle = (TextView) bindView.findViewById(R.id.native_ad_title);
            nativeAdTitle.setText(ad.getAdTitle());

            Button nativeAdCallToAction = (Button) bindView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(ad.getAdCallToAction());

            // Register the media, title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            ad.registerViewForInteraction(bindView, clickableViews);
        }
    }

    /**
     * Applies only to type 10119 whose history playType is 10113, after checking historyBean for
     * null. descType 1 shows "SD", 2 shows "HD", and any other value sets empty text.
     */
    public void updateDefinitionLabel() {
        StringBuilder info = new StringBuilder();
        if (activity.playBean.historyBean != null && activity.playBean.getType() == 10119 &&
                activity.playBean.historyBean.playType == 10113) {
            if (activity.playBean.getDescType() == 1) {
                info.append("SD");
            } else if (activity.playBean.getDescType() == 2) {
                info.append("HD");
            }
            player3dSdText.setText(info.toString());
        }
    }

    /**
     * A 5 s countdown that ticks each second and restarts itself in onFinish. This makes an
     * endless one-second refresh that stops only when onDetachedFromWindow cancels it.
     */
    class ClockTimer extends CountDownTimer {

        public ClockTimer() {
            this(5 * 1000, 1000);
        }

        public ClockTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (clockTimer != null) {
                clockTimer.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateClock();
        }
    }

    /**
     * Speed text is updated only while the bars are shown; values arriving while hidden are
     * dropped.
     */
    public void setSpeed(String speendStr) {
        if (shown) {
            speedText.setText(speendStr);
        }
    }

    public void play() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included. For a view
     * at (0, 50) sized 1080x120, any raw y from 50 to 170 counts. A null view or event gives
     * false.
     */
    public boolean isTouchInside(View view, MotionEvent event) {
        if (view != null && event != null) {
            view.getLocationOnScreen(this.screenLocation);
            int w = screenLocation[0];
            int h = screenLocation[1];
            return (event.getRawX() >= w && event.getRawX() <= w + view.getWidth()
                    && event.getRawY() >= h && event.getRawY() <= h + view.getHeight());
        }
        return false;
    }

    /**
     * The progress HUD is created on first use and kept. Sharing starts only when the network
     * check passes and the URL is not empty; otherwise nothing happens.
     */
    void shareVideo(String url) {
        Context context = getContext();
        Activity activity = (Activity) context;

        if (progressHud == null) {
            progressHud = new MoProgressHUD(context);
        }

        boolean isConnected = NetworkUtils.ensureNetworkConnected(context);
        if (isConnected && StringUtils.isNotEmpty((Object) url)) {
            ShareHelper.getInstance().shareShortUrl(activity, url, new ShareProgressCallback(this, context));
        }
    }


}
