/*
 * Player control overlay that shows playback, battery and clock indicators and turns touch drags
 * into seeking, volume or screen-brightness changes. It runs either as a view inflated from XML
 * (shown and hidden through its own visibility) or as content of a full-size PopupWindow placed
 * over an anchor view; setAnchorView must run before show() can show anything. Showing posts
 * SHOW_PROGRESS and a delayed FADE_OUT to mHandler, and setProgress copies the player's position
 * into the seek bar on a 0–1000 scale. A drag's kind is fixed by its first scroll event, tracked
 * in GESTURE_FLAG, and endGesture settles it on finger-up, seeking only when the drag was
 * horizontal.
 */
package com.evsatix.player.widget.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.player.util.DeviceModelConfig;
import com.evsatix.player.player.util.ReportPanel;
import com.evsatix.player.player.util.SdHdSwitcher;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.DurationUtil;
import com.evsatix.player.widget.BatteryWidget;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.numberprogress.NumberProgressBar;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

/**
 * A view containing controls for a MediaPlayer. It takes care of
 * synchronizing the controls with the state of the MediaPlayer.
 * <p>
 * The controls will disappear if left idle for three seconds and reappear
 * when the user touches the view.
 */
public class IjkMediaController extends FrameLayout implements IMediaController {
    // 触发快进快退的最小滑动距离(dp)
    private final static float STEP_PROGRESS = 4f;

    /**
     * Context passed to the constructor; init and other methods cast it to Activity, and several
     * methods cast it to PlayerMainActivity, so it must be that activity.
     */
    Context mContext;
    // PopupWindow弹出窗口
    private PopupWindow mWindow;
    /**
     * Animation style given to the popup on each show; defaults to the platform Animation style
     * and can be replaced through setAnimationStyle.
     */
    private int mAnimStyle;
    //整个音量、亮度、屏幕调节圆盘
    View mVolumeBrightnessLayout;
    protected ImageView mIvFlash;
    LinearLayout mQuick;
    private TextView mPlayTime;
    private TextView mVideoTotalTime;
    private View mAnchor;
    private ImageView mPause;
    OutlineTextView mInfoView;
    // 时间
    private TextView mEndTime;
    // 当前时间
    TextView mCurrentTime;
    // 左上角文字切换隐藏
    private LinearLayout media_header;
    // 左上角返回按钮
    private LinearLayout mFinshImg;
    private TextView mFileName;
    AudioManager mAM;
    android.media.AudioManager mAudioManager;
    /**
     * 最大声音
     */
    int mMaxVolume;
    /**
     * 当前声音
     */
    private int mVolume = -1;
    /**
     * 当前亮度
     */
    private float mBrightness = -1f;
    /**
     * Detector fed from onTouchEvent; its listener chooses between seeking, volume and brightness.
     */
    private GestureDetector mGestureDetector;
    /**
     * Player being controlled; updatePausePlay, doPauseResume and the key handling call it without
     * a null check, so it must be set before the controller is bound and used.
     */
    MediaPlayerControl mPlayer;
    private OnHiddenListener mHiddenListener;
    private OnShownListener mShownListener;
    // 进度条
    private SeekBar mProgress;

    private TextView mTvTime;
    // 电池电量
    private BatteryWidget batteryWidget;
    // 电量百分比
    private TextView batterTv;
    // 中间大按钮
    private LinearLayout mLLPause;
    // 上一首
    private ImageView mediacontroller_previous;
    private ImageView mediacontroller_share;
    // 下一首
    private ImageView mediacontroller_next;
    // 设置
    private ImageView mediacontroller_setting;
    // 进度条是否拖动
    boolean mDragging;

    /**
     * Receiver for previous and next track requests.
     */
    OnNextPreListener onNextPreListener;
    /**
     * Last battery level, as a fraction from 0 to 1, kept so that initControllerView can draw it
     * even if it arrived before the views existed.
     */
    private float batteLevel;
    /**
     * True between a successful show() and the next hide(); show() skips window work while it is
     * set.
     */
    boolean mShowing;
    /**
     * Flag written by setInstantSeeking.
     */
    boolean mInstantSeeking = false;
    /**
     * Last duration in milliseconds, recorded by setProgress and used by getSeekBarProgress.
     */
    long mDuration;
    private String mTitle;

    private LinearLayout bottom_control;
    private ImageView img_setting;

    private ImageView img_3d_select;

    // 3D切换
    ImageView switchButton;

    LinearLayout rel_3d_layout;
    TextView tv_3d_l;
    TextView tv_3d_r;
    // 是否是3d
    public int mPlayModel = model_vr;// 1 2D，2 3D，3 VR
    /**
     * Playback mode codes stored in mPlayModel and read by setVideoModelSDHD.
     */
    public static final int model_2d = 1;
    public static final int model_3d = 2;
    public static final int model_vr = 3;
    RelativeLayout rel_setting;
    SeekBar sb_volume;
    SeekBar sb_mute;
    private ImageView img_lowlight;
    private ImageView img_higlight;
    private ImageView img_mute;
    private ImageView mOperationBg;
    private ImageView img_voise;
    private MoProgressHUD moProgressHUD;
    private ImageView img_down;
    private NumberProgressBar numberProgressBar;
    /**
     * Seek target in whole seconds during a horizontal drag; it builds up across scroll events
     * while isSeek is true.
     */
    private long playingTime;
    /**
     * Total length in seconds, recomputed on each horizontal scroll event.
     */
    private long videoTotalTime;
    /**
     * True once a horizontal drag has moved the target; tells endGesture to seek and onFlashSlide
     * to keep building on playingTime.
     */
    private boolean isSeek;
    /**
     * Set on ACTION_DOWN and cleared after the first onScroll, so a drag's direction is judged
     * only once.
     */
    private boolean firstScroll;
    // 清晰度
    private TextView tv_sd_hd;
    private ImageView img_report;

    /**
     * Text colours for the two 3D labels: the highlight for the chosen side and white for the
     * other.
     */
    int select3d = Color.parseColor("#00c5f6");
    int un_select3d = Color.parseColor("#ffffff");

    // 清晰度切换
    public SdHdSwitcher mSdHdUtil;

    public ReportPanel reportUtil;
    /**
     * Flag that allows playVideo to resume playback once.
     */
    boolean isPlayingReport = false;

    private OnMargicChangeListener mMargicChangeListener;

    private OnShareListener shareListener;

    /**
     * Stores the receiver for previous and next requests, replacing any earlier one.
     */
    public void setOnNextPreListener(OnNextPreListener onNextPreListener) {
        this.onNextPreListener = onNextPreListener;
    }

    /**
     * Turns the seek bar position into milliseconds. Example: mDuration 120000 and progress 250
     * give 120000 * 250 / 1000 = 30000 ms. It reads mDuration as last set by setProgress.
     */
    public long getSeekBarProgress() {
        return mDuration * mProgress.getProgress() / stub;
    }

    /**
     * Root view that holds the controls: this view when built from XML, otherwise the view
     * returned by makeControllerView.
     */
    public View mRoot;

    /**
     * Scale of 1000, used as the seek bar maximum and as the milliseconds-to-seconds divisor.
     */
    private static final int stub = 1000;
    /**
     * True only for the XML constructor; chooses visibility toggling over popup showing in show()
     * and hide().
     */
    private boolean mFromXml = false;

    /**
     * Used when the controller is built in code. mFromXml is still false here and initController
     * always returns true, so the popup window is always created.
     */
    public IjkMediaController(Context context) {
        super(context);
        if (!mFromXml && initController(context)) {
            initFloatingWindow();
        }
        init();
    }

    /**
     * Used when inflated from XML. mRoot is set to this so that onFinishInflate can bind the child
     * views once they exist.
     */
    public IjkMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = this;
        mFromXml = true;
        initController(context);
        init();
    }

    /**
     * Stores the context and fetches the audio service into mAM; always returns true.
     */
    private boolean initController(Context context) {
        mContext = context;
        mAM = (android.media.AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    /**
     * Kind of the current drag: 0 none, 1 progress, 2 volume, 3 brightness. Set on the first
     * scroll and cleared to 0 in endGesture.
     */
    private int GESTURE_FLAG = 0;// 1,调节进度,2.调节音量,3.调节亮度
    // 亮度
    private static final int GESTURE_MODIFY_BRIGHT = 3;
    // 调节播放进度
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    // 音量
    private static final int GESTURE_MODIFY_VOLUME = 2;

    /**
     * Default display size in pixels, read once in init; used for the left and right screen zones
     * and to scale vertical drags.
     */
    private int windowWidth;
    private int windowHeight;

    /**
     * 初识
     */
    private void init() {
        // Maximum STREAM_MUSIC volume, the upper bound in onVolumeSlide.
        mAudioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager
                .getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(mContext,
                new VolumeBrightnesGestureListener());
        // The cast requires an Activity context; the display size read here is not refreshed
        // later, for example after rotation.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        windowWidth = display.getWidth();
        windowHeight = display.getHeight();
    }

    /**
     * Auto-hide delay in milliseconds; also the length of one TimeUpdate round.
     */
    private static final int sDefaultTimeout = 3000;
    /**
     * What codes for mHandler: FADE_OUT is posted with a delay by showHead, and SHOW_PROGRESS is
     * posted by show and removed by hide.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;

    /**
     * Handler that receives FADE_OUT and SHOW_PROGRESS messages for this controller.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new IjkMediaControllerClosure(this);

    // 调整结束
    private void endGesture() {
        // Putting back the -1 markers makes the next volume or brightness drag read the system
        // value again instead of building on this one.
        mVolume = -1;
        mBrightness = -1f;

        // Removing any queued message 0 before sending it again leaves at most one pending.
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessage(0);

        // The seek happens only on finger-up, not on every scroll event. playingTime is in
        // seconds, so it is turned back into milliseconds.
        if (isSeek) {
            mPlayer.seekTo(playingTime * stub);
        }
        isSeek = false;
        GESTURE_FLAG = 0;
    }

    // used 前进 后退 -- 视频快进快退
    private void onFlashSlide(float dsietanceX, float distanceY) {
        // Works in whole seconds throughout; both player values are divided by 1000.
        if (mPlayer == null)
            return;
        // The first horizontal step of a drag starts from the player's position. Later steps keep
        // the running playingTime so that steps add up.
        playingTime = isSeek ? playingTime : mPlayer.getCurrentPosition()
                / stub;
        // 当前播放的总时间
        videoTotalTime = mPlayer.getDuration() / stub;

        // Mostly vertical steps are ignored, but the time labels are not redrawn either.
        if (Math.abs(dsietanceX) <= Math.abs(distanceY)) {
            return;
        }
        // distanceX is the previous minus the current x, so a positive value is a move to the
        // left, which rewinds. A step must exceed 4dp in pixels to count.
        if (dsietanceX >= DensityUtil.dip2px(mContext, STEP_PROGRESS)) {// 快退
            mIvFlash.setImageResource(R.drawable.tiaojie_icon_kuaitui);
            // Each step rewinds one second. Example: 1 gives 0 and 5 gives 4; it never goes below
            // 0.
            if (playingTime > 1) {// 避免为负
                playingTime = playingTime - 1;
            } else {
                playingTime = 0;
            }
        } else if (dsietanceX <= -DensityUtil.dip2px(mContext, STEP_PROGRESS)) {// 快进
            // Each step adds three seconds until the last 16 seconds are reached, then sets the
            // target to total minus 10. Example: total 600, time 583 gives 586, and time 590 gives
            // 590.
            mIvFlash.setImageResource(R.drawable.tiaojie_icon_kuaijin);
            if (playingTime < (videoTotalTime - 16)) {// 避免超过总时长
                playingTime = playingTime + 3;
            } else {
                playingTime = videoTotalTime - 10;
            }
        }

        // When the total is under 10 seconds, total minus 10 is negative; this brings it up to 0.
        if (playingTime < 0) {
            playingTime = 0;
        }

        // 显示改变后的时间进度
        mPlayTime.setText(DurationUtil.formatSeconds(playingTime));
        // Shows the target and the total in the quick-seek panel while dragging; the player is not
        // seeked until endGesture.
        mVideoTotalTime.setText(DurationUtil.formatSeconds(videoTotalTime));
    }

    // 音量调节盘
    private void onVolumeSlide(float percent) {
        // The start volume is read once per drag, because mVolume is -1 only until the drag's
        // first volume step. percent is then measured from that start, not added step by step.
        if (mVolume == -1) {
            mVolume = mAudioManager
                    .getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
            mOperationBg.setImageResource(R.drawable.tiaojie_icon_voise);
        }
        // Example: max 15, start 5, percent 0.2 gives (int)(3.0) + 5 = 8. The result is clamped to
        // 0..max, and the flags 0 passed below show no system volume UI.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        mAudioManager.setStreamVolume(
                android.media.AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        numberProgressBar.setMax(mMaxVolume);
        // The progress bar gets the same 0..max scale as the stream.
        numberProgressBar.setProgress(index);
    }

    /**
     * Brightness follows the same pattern as volume: a start value taken once per drag plus an
     * offset, clamped to 0.01..1.0.
     */
    private void onBrightnessSlide(float percent) {
        // A window screenBrightness below zero means no override, so the drag starts from 0.5 in
        // that case. The 0.01 check keeps a minimum, because zero brightness would leave a blank
        // screen.
        if (mBrightness < 0) {
            mBrightness = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f) {
                // 调到中等亮度（0~1之间）
                mBrightness = 0.5f;
            }
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            mOperationBg.setImageResource(R.drawable.player_icon_higlight);
        }

        WindowManager.LayoutParams lpa = ((Activity) getContext()).getWindow().getAttributes();
        // Example: start 0.5 and percent 0.3 give 0.8; start 0.9 and percent 0.3 clamp to 1.0.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        ((Activity) mContext).getWindow().setAttributes(lpa);

        // 变更进度条
        numberProgressBar.setMax(1.0f);
        // Uses the float setMax/setProgress overloads to show 0..1 brightness on the progress bar.
        numberProgressBar.setProgress(lpa.screenBrightness);

    }

    /**
     * Handler for message 0, which endGesture sends at the end of each drag.
     */
    private Handler mDismissHandler = new IjkMediaControllerClosure2(this);

    /**
     * Binds the child views once inflation finishes. For the XML constructor mRoot is this, so it
     * is non-null; super is not called here.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onFinishInflate() {
        if (mRoot != null)
            initControllerView(mRoot);
    }

    /**
     * Popup without focus and without a background, closed by outside touches; created only for
     * controllers built in code.
     */
    private void initFloatingWindow() {
        mWindow = new PopupWindow(mContext);
        mWindow.setFocusable(false);
        mWindow.setBackgroundDrawable(null);

        mWindow.setOutsideTouchable(true);
        mAnimStyle = android.R.style.Animation;
    }

    /**
     * Hides the navigation bar layout on the anchor, then calls PopupWindow.setWindowLayoutType
     * through reflection to make the popup an attached dialog. Any failure there is logged and
     * ignored.
     */
    @TargetApi(16)
    public void setWindowLayoutType() {
        if (Build.VERSION.SDK_INT >= 14) {
            try {
                mAnchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                Method setWindowLayoutType = PopupWindow.class.getMethod("setWindowLayoutType",
                        new Class[]{Integer.TYPE});
                setWindowLayoutType.invoke(mWindow, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
            } catch (Exception e) {
                Log.e("setWindowLayoutType", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Must be called before show(). For a controller built in code it rebuilds its children, makes
     * them the popup content and makes the popup fill the screen; both modes then bind the views.
     */
    @Override
    public void setAnchorView(View view) {
        mAnchor = view;

        if (!mFromXml) {
            removeAllViews();
            mRoot = makeControllerView();
            mWindow.setContentView(mRoot);
            mWindow.setWidth(LayoutParams.MATCH_PARENT);
            mWindow.setHeight(LayoutParams.MATCH_PARENT);
        }
        // initControllerView uses the views inside mRoot, so it runs after mRoot is set.
        initControllerView(mRoot);
        initOtherView();
    }

    /**
     * Empty hook for subclasses, called at the end of setAnchorView.
     */
    protected void initOtherView() {
    }

    /**
     * Finds the layout by the resource name "mediacontroller" at runtime and inflates it into this
     * view. Because a root is passed, inflate returns that root, so mRoot becomes this view.
     */
    protected View makeControllerView() {
        return ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                getResources().getIdentifier("mediacontroller", "layout",
                        mContext.getPackageName()), this);
    }

    /**
     * Sets window brightness clamped to 0.01..1.0 and mirrors the unclamped value on sb_volume at
     * 100 times scale; for example 0.75 gives progress 75.
     */
    public void setBrightness(float brightness) {
        // 返回当前window对象
        WindowManager.LayoutParams lpa = ((Activity) getContext()).getWindow().getAttributes();
        // 设置当前window亮度
        lpa.screenBrightness = brightness;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        ((Activity) mContext).getWindow().setAttributes(lpa);
        if (sb_volume != null) {
            sb_volume.setProgress((int) (100 * (brightness)));
        }
    }

    /**
     * Only for play type 10113: descType 1 shows the SD label, any other value the HD label. Other
     * types keep the label as it was, and initControllerView hides it.
     */
    public void setSDHD() {
        if (((PlayerMainActivity) getContext()).playBean.getType() == 10113) {
            if (((PlayerMainActivity) getContext()).playBean.getDescType() == 1) {
                tv_sd_hd.setText(R.string.player_SD);
            } else {
                tv_sd_hd.setText(R.string.player_HD);
            }
        }
    }

    /**
     * Looks up every control by resource-id name. Only some lookups are null-checked; the rest,
     * from tv_sd_hd on, must exist in the layout or the calls below will fail.
     */
    private void initControllerView(View v) {
        //播放暂停按钮
        mPause = (ImageView) v.findViewById(getResources().getIdentifier(
                "ll_mediacontroller_pause", "id", mContext.getPackageName()));
        // Focus goes to the pause button so that D-pad and remote keys start there.
        if (mPause != null) {
            mPause.requestFocus();
            mPause.setOnClickListener(mPauseListener);
        }
        mProgress = (SeekBar) v.findViewById(getResources().getIdentifier(
                "mediacontroller_seekbar", "id", mContext.getPackageName()));
        if (mProgress != null) {
            mProgress.setOnSeekBarChangeListener(mSeekListener);
            // The seek bar runs from 0 to 1000, and setProgress maps position and duration onto
            // that range.
            mProgress.setMax(stub);
        }
        mEndTime = (TextView) v.findViewById(getResources().getIdentifier(
                "mediacontroller_time_total", "id", mContext.getPackageName()));
        mCurrentTime = (TextView) v
                .findViewById(getResources().getIdentifier(
                        "mediacontroller_time_current", "id",
                        mContext.getPackageName()));
        mFileName = (TextView) v.findViewById(getResources().getIdentifier(
                "mediacontroller_file_name", "id", mContext.getPackageName()));
        mLLPause = (LinearLayout) v.findViewById(getResources().getIdentifier(
                "ll_pasuse", "id", mContext.getPackageName()));
        mQuick = (LinearLayout) v.findViewById(getResources().getIdentifier(
                "ll_flash", "id", mContext.getPackageName()));
        mIvFlash = (ImageView) v.findViewById(getResources().getIdentifier(
                "lv_flash", "id", mContext.getPackageName()));
        mediacontroller_previous = (ImageView) v
                .findViewById(getResources().getIdentifier(
                        "mediacontroller_previous", "id",
                        mContext.getPackageName()));
        mediacontroller_next = (ImageView) v.findViewById(getResources()
                .getIdentifier("mediacontroller_next", "id", mContext.getPackageName()));
        mPlayTime = (TextView) v.findViewById(getResources().getIdentifier(
                "tv_player_time", "id", mContext.getPackageName()));
        mVideoTotalTime = (TextView) v.findViewById(getResources()
                .getIdentifier("tv_total", "id", mContext.getPackageName()));

        mVolumeBrightnessLayout = v.findViewById(getResources().getIdentifier("operation_volume_brightness",
                "id", mContext.getPackageName()));
        numberProgressBar = (NumberProgressBar) v.findViewById(getResources().getIdentifier("setting_progress",
                "id", mContext.getPackageName()));
        mOperationBg = (ImageView) v.findViewById(getResources().getIdentifier("operation_bg",
                "id", mContext.getPackageName()));

        switchButton = (ImageView) v.findViewById(getResources()
                .getIdentifier("sb_model", "id", mContext.getPackageName()));

        batteryWidget = (BatteryWidget) v.findViewById(getResources()
                .getIdentifier("bs_power", "id", mContext.getPackageName()));
        batterTv = (TextView) v.findViewById(getResources().getIdentifier(
                "tv_power", "id", mContext.getPackageName()));
        mTvTime = (TextView) v.findViewById(getResources().getIdentifier(
                "tv_time", "id", mContext.getPackageName()));

        mFinshImg = (LinearLayout) v.findViewById(getResources().getIdentifier(
                "mediacontroller_finsh_ll", "id", mContext.getPackageName()));
        bottom_control = (LinearLayout) v.findViewById(getResources().getIdentifier(
                "bottom_control", "id", mContext.getPackageName()));
        media_header = (LinearLayout) v.findViewById(getResources().getIdentifier(
                "media_header", "id", mContext.getPackageName()));

        img_setting = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_setting", "id", mContext.getPackageName()));
        img_down = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_down", "id", mContext.getPackageName()));
        img_3d_select = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_3d_select", "id", mContext.getPackageName()));
        tv_3d_l = (TextView) v.findViewById(getResources().getIdentifier(
                "tv_3d_l", "id", mContext.getPackageName()));
        tv_3d_r = (TextView) v.findViewById(getResources().getIdentifier(
                "tv_3d_r", "id", mContext.getPackageName()));
        rel_3d_layout = (LinearLayout) v.findViewById(getResources().getIdentifier(
                "rel_3d_layout", "id", mContext.getPackageName()));
        rel_setting = (RelativeLayout) v.findViewById(getResources().getIdentifier(
                "rel_setting", "id", mContext.getPackageName()));
        sb_volume = (SeekBar) v.findViewById(getResources().getIdentifier("sb_volume",
                "id", mContext.getPackageName()));
        sb_mute = (SeekBar) v.findViewById(getResources().getIdentifier("sb_mute",
                "id", mContext.getPackageName()));
        img_lowlight = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_lowlight", "id", mContext.getPackageName()));
        img_higlight = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_higlight", "id", mContext.getPackageName()));
        img_mute = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_mute", "id", mContext.getPackageName()));
        img_voise = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_voise", "id", mContext.getPackageName()));
        tv_sd_hd = (TextView) v.findViewById(getResources().getIdentifier(
                "tv_sd_hd", "id", mContext.getPackageName()));
        img_report = (ImageView) v.findViewById(getResources().getIdentifier(
                "img_report", "id", mContext.getPackageName()));
        // Only play type 10113 keeps the quality label, download and report buttons; all other
        // types hide them.
        if (((PlayerMainActivity) getContext()).playBean.getType() != 10113) {
            tv_sd_hd.setVisibility(GONE);
            img_down.setVisibility(GONE);
            img_report.setVisibility(GONE);
        }
        // For these five play types previous and next are turned off and dimmed to alpha 0.8.
        if (((PlayerMainActivity) getContext()).playBean.getType() == 10113
                || ((PlayerMainActivity) getContext()).playBean.getType() == 10116
                || ((PlayerMainActivity) getContext()).playBean.getType() == 10118
                || ((PlayerMainActivity) getContext()).playBean.getType() == 10117
                || ((PlayerMainActivity) getContext()).playBean.getType() == 10119) {
            mediacontroller_previous.setEnabled(false);
            mediacontroller_next.setEnabled(false);
            mediacontroller_previous.setAlpha(0.8f);
            mediacontroller_next.setAlpha(0.8f);
        }
        tv_sd_hd.setOnClickListener(new IjkMediaControllerClosure5(this));
        img_lowlight.setOnClickListener(new IjkMediaControllerClosure6(this));
        img_higlight.setOnClickListener(new IjkMediaControllerClosure7(this));
        img_mute.setOnClickListener(new IjkMediaControllerClosure8(this));
        img_voise.setOnClickListener(new IjkMediaControllerClosure9(this));
        //切换播放方式
        img_3d_select.setOnClickListener(new IjkMediaControllerClosure10(this));
        tv_3d_l.setOnClickListener(new IjkMediaControllerClosure11(this));
        tv_3d_r.setOnClickListener(new IjkMediaControllerClosure12(this));
        img_down.setOnClickListener(new IjkMediaControllerClosure13(this));
        img_setting.setOnClickListener(new IjkMediaControllerClosure14(this));

        // Starts from the brightness kept in the application object when it is positive, otherwise
        // from 0.75.
        if (PlayerApplication.getInstance().brightness > 0) {
            setBrightness(PlayerApplication.getInstance().brightness);
        } else {
            setBrightness(0.75f);
        }
        rel_setting.setOnClickListener(new IjkMediaControllerClosure15(this));
        img_report.setOnClickListener(new IjkMediaControllerClosure16(this));
        mediacontroller_previous.setOnClickListener(new IjkMediaControllerClosure17(this));
        mediacontroller_next.setOnClickListener(new IjkMediaControllerClosure18(this));
        mLLPause.setOnClickListener(new IjkMediaControllerClosure19(this));
        switchButton.setOnClickListener(new IjkMediaControllerClosure20(this));

        // sb_mute works in stream volume steps, while sb_volume works from 0 to 100, the
        // brightness scale used by setBrightness.
        sb_mute.setMax(mAudioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC));
        sb_mute.setOnSeekBarChangeListener(new IjkMediaControllerClosure21(this));
        sb_volume.setMax(100);
        sb_volume.setOnSeekBarChangeListener(new IjkMediaControllerClosure22(this));

        mFinshImg.setOnClickListener(new IjkMediaControllerClosure23(this));

        // Shows any title or battery level that arrived before the views existed, then starts the
        // clock.
        if (mFileName != null)
            mFileName.setText(mTitle);
        batteryWidget.refreshPower(batteLevel);
        batterTv.setText((int) (batteLevel * 100) + "%");
        timeShow();
    }

    /**
     * Empty method; calling it has no effect.
     */
    public void setSdHd() {
    }

    /**
     * 设置 视频播放的名字
     *
     * @param mUri
     */
    public void setVideoName(Uri mUri) {
        // Uses the URI's last path segment as the title, or the text "null" when there is none; a
        // null URI leaves the title unchanged.
        if (mUri != null) {
            List<String> names = mUri.getPathSegments();
            String name;
            if (names != null && !names.isEmpty()) {
                name = names.get(names.size() - 1);
            } else {
                name = "null";
            }
            setFileName(name);
        }
    }

    /**
     * Only records 3D mode; the buttons change on the next setVideoModelSDHD, which show() calls.
     */
    public void setVideo_3d_Model() {
        mPlayModel = model_3d;
    }

    /**
     * VR播放模式
     */
    public void setVideoModel() {
        // Sets VR mode and makes the buttons match right away; 0 is View.VISIBLE.
        mPlayModel = model_vr;

        switchButton.setVisibility(0);
        rel_3d_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据播放模式刷新切换按钮
     */
    public void setVideoModelSDHD() {
        // VR: only the mode button, with the VR image and the left 3D label highlighted. 2D: the
        // mode button shows the 2D image only when DeviceModelConfig.matched. 3D: the mode button
        // is hidden and the left and right 3D labels are shown.
        if (mPlayModel == model_vr) {
            switchButton.setVisibility(0);
            rel_3d_layout.setVisibility(View.INVISIBLE);
            tv_3d_l.setTextColor(select3d);
            tv_3d_r.setTextColor(un_select3d);
            switchButton.setImageResource(R.drawable.select_vr);
        } else if (mPlayModel == model_2d) {
            switchButton.setVisibility(0);
            rel_3d_layout.setVisibility(View.INVISIBLE);
            if (DeviceModelConfig.matched) {
                switchButton.setImageResource(R.drawable.select_2d);
            } else {
                switchButton.setImageResource(R.drawable.select_vr);
            }
        } else if (mPlayModel == model_3d) {
            switchButton.setVisibility(View.INVISIBLE);
            rel_3d_layout.setVisibility(0);
            tv_3d_l.setTextColor(select3d);
            tv_3d_r.setTextColor(un_select3d);
            switchButton.setImageResource(R.drawable.select_2d);
        }
    }

    /**
     * Binding a player refreshes the centre pause panel at once.
     */
    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * Control the action when the seekbar dragged by user
     *
     * @param seekWhenDragging True the media will seek periodically
     */
    public void setInstantSeeking(boolean seekWhenDragging) {
        // Stores the value only; this method does no seeking.
        mInstantSeeking = seekWhenDragging;
    }

    /**
     * Shows for the default three seconds.
     */
    @Override
    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Stores the title and shows it right away when the label exists; otherwise initControllerView
     * shows it later.
     */
    public void setFileName(String name) {
        mTitle = name;
        if (mFileName != null)
            mFileName.setText(mTitle);
    }

    public String getFileName() {
        return mTitle;
    }

    public void setInfoView(OutlineTextView v) {
        mInfoView = v;
    }

    public void setAnimationStyle(int animationStyle) {
        mAnimStyle = animationStyle;
    }

    /**
     * Window work happens only when hidden and when the anchor is attached, that is, it has a
     * window token. Later calls still refresh state and restart the fade timer, which keeps the
     * controls up while the user interacts.
     */
    @Override
    public void show(int timeout) {
        if (!mShowing && mAnchor != null
                && mAnchor.getWindowToken() != null) {
            if (mPause != null) {
                mPause.requestFocus();
            }
            if (mFromXml) {
                setVisibility(View.VISIBLE);
            } else {
                // The popup is placed at the anchor's bottom-left corner in screen coordinates.
                // Because the popup is full size, this usually puts it over the screen below the
                // anchor's top.
                int[] location = new int[2];

                mAnchor.getLocationOnScreen(location);
                Rect anchorRect =
                        new Rect(location[0], location[1], location[0] + mAnchor.getWidth(), location[1]
                                + mAnchor.getHeight());

                mWindow.setAnimationStyle(mAnimStyle);
                setWindowLayoutType();
                mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY,
                        anchorRect.left, anchorRect.bottom);
            }
            // The shown listener is told only on the change from hidden to shown, not on every
            // call.
            mShowing = true;
            if (mShownListener != null) {
                mShownListener.onShown();
            }
        }
        // These refresh steps run on every call, whether or not the window was just shown.
        updatePausePlay();
        // cause the progress bar to be updated even if mDragging is true. This is
        // to handle operations such as fast forward since the user may not
        // actually
        // drag the progress bar handle in this mode.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        // Restarts the auto-hide timer, then updates the quality label and mode buttons.
        showHead(timeout);
        setSDHD();
        setVideoModelSDHD();
    }

    /**
     * Removes any pending FADE_OUT and posts a new one, so only the latest timeout counts. A
     * timeout of 0 removes nothing and posts nothing.
     */
    final void showHead(int timeout) {
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT),
                    timeout);
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void hide() {
        // Does nothing before setAnchorView. The quality switcher is closed and released whether
        // or not the controls are showing.
        if (mAnchor == null) {
            return;
        }
        if (mSdHdUtil != null) {
            mSdHdUtil.hide();
            mSdHdUtil = null;
        }
        // Progress updates stop first, and then the controller hides itself or closes its popup.
        if (mShowing) {
            // Dismissing a popup whose window is already gone can throw IllegalArgumentException;
            // the error is logged, and the state and listener still update.
            try {
                mHandler.removeMessages(SHOW_PROGRESS);
                if (mFromXml) {
                    setVisibility(View.GONE);
                } else {
                    mWindow.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                Log.d(getClass().getSimpleName(), "MediaController already removed");
            }
            mShowing = false;
            if (mHiddenListener != null) {
                mHiddenListener.onHidden();
            }
            // The settings panel is hidden so that it does not come back on the next show.
            rel_setting.setVisibility(INVISIBLE);
        }
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    /**
     * Returns the position in milliseconds, or 0 with no player or while the user drags the seek
     * bar, so that drag updates are not overwritten.
     */
    final long setProgress() {
        long position = 0;
        // The position is clamped to the duration so that the bar never goes past its end.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (position > duration) {
            position = duration;
        }
        if (mProgress != null) {
            // A zero duration skips the main bar and so avoids dividing by zero. Example: 45000 of
            // 180000 ms gives 1000 * 45000 / 180000 = 250.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = stub * position / duration;
                mProgress.setProgress((int) pos);
            }
            // Only for play type 10113 the buffer percentage is drawn as secondary progress; times
            // 10 maps 0..100 to the 0..1000 scale, so 37 gives 370.
            if (((PlayerMainActivity) getContext()).playBean.getType() == 10113) {
                int percent = mPlayer.getBufferPercentage();
                mProgress.setSecondaryProgress(percent * 10);
            }
        }

        // Kept for getSeekBarProgress and for the total-time label.
        mDuration = duration;

        if (mEndTime != null)
            // 进入当时的总时间
            mEndTime.setText(DurationFormatter.formatMillis(mDuration));
        if (mCurrentTime != null)
            // 拖动进度条的时间
            mCurrentTime.setText(DurationFormatter.formatMillis(position));

        return position;
    }

    /**
     * Every touch shows the controls and restarts the fade timer. ACTION_DOWN arms firstScroll for
     * direction detection, and ACTION_UP settles the drag before the detector sees the event. The
     * event is always consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(sDefaultTimeout);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                firstScroll = true;
                break;
            case MotionEvent.ACTION_UP:
                endGesture();
                break;
        }
        // The detector gets each event after the cases above, so on ACTION_UP endGesture has
        // already run.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Trackball motion only shows the controls and does not consume the event.
        show(sDefaultTimeout);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The first press of headset hook, play/pause or space only shows the controls and focuses
        // the pause button. It does not toggle playback, and the event stops here.
        if (event.getRepeatCount() == 0
                && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE //
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            show(sDefaultTimeout);
            if (mPause != null) {
                mPause.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Media stop pauses a playing player and is consumed either way.
            if (mPlayer.isPlaying()) {
                updatePausePlay();
                mPlayer.pause();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and Menu hide the controls and are consumed, so they do not reach the activity.
            hide();
            return true;
        }
        // Any other key shows the controls, then goes to normal dispatch.
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }

    private View.OnClickListener mPauseListener = new IjkMediaControllerClosure3(this);

    /**
     * The centre pause panel is visible only while paused, and hidden while playing.
     */
    private void updatePausePlay() {
        if (mRoot != null && mPause != null) {
            if (mPlayer.isPlaying()) {
                mLLPause.setVisibility(View.GONE);
            } else {
                mLLPause.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles playback and switches the small button's image; the centre panel is shown on pause
     * and hidden on resume.
     */
    final void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mPause.setImageResource(R.drawable.select_paly_icon_play);
            mLLPause.setVisibility(View.VISIBLE);
        } else {
            mPlayer.start();
            mPause.setImageResource(R.drawable.select_icon_purse);
            mLLPause.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the pause button and seek bar on or off together with this view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mPause != null) {
            mPause.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * Listener on the main seek bar, attached in initControllerView.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new IjkMediaControllerClosure4(this);

    // 媒体播放器控制
    public interface MediaPlayerControl {

        /**
         * Playback contract the controller drives; positions and durations are in milliseconds,
         * which is how setProgress and onFlashSlide use them.
         */
        void start();

        void pause();

        /**
         * Duration in milliseconds; setProgress skips the bar when it is not above zero.
         */
        long getDuration();

        /**
         * Current position in milliseconds; setProgress clamps it to the duration.
         */
        long getCurrentPosition();

        /**
         * Target in milliseconds; endGesture passes whole seconds times 1000.
         */
        void seekTo(long pos);

        boolean isPlaying();

        /**
         * Treated as 0 to 100 and scaled by 10 onto the seek bar.
         */
        int getBufferPercentage();
    }

    /**
     * Interface to listen for PopupWindow events.
     */
    public interface OnHiddenListener {
        /**
         * Called when the PopupWindow is hidden
         */
        void onHidden();
    }

    /**
     * Interface to listen for PopupWindow events.
     */
    public interface OnShownListener {
        /**
         * Called when the PopupWindow is shown
         */
        void onShown();
    }

    /**
     * Stores a single mode-change receiver, replacing any earlier one.
     */
    public void setModeChangeListener(OnModeChangeListener listener) {
        modeChangeListener = listener;
    }

    public void setMargicChangeListener(OnMargicChangeListener listener) {
        mMargicChangeListener = listener;
    }

    /**
     * Receives a position and a fragment id on a mode change.
     */
    public interface OnModeChangeListener {
        void change(int position, int fragmentID);
    }

    /**
     * Receives an id on a change.
     */
    public interface OnMargicChangeListener {
        void onchange(int id);
    }

    /**
     * Receiver set through setModeChangeListener.
     */
    OnModeChangeListener modeChangeListener;

    /**
     * level is a fraction from 0 to 1; for example 0.42 gives "42%". Before the views are bound it
     * is only stored.
     */
    public void setBatteryLevel(float level) {
        batteLevel = level;
        if (batteryWidget != null) {
            batteryWidget.refreshPower(batteLevel);
            batterTv.setText((int) (batteLevel * 100) + "%");
        }
    }

    /**
     * Shows the charging state only once the battery widget is bound; it is not stored for later.
     */
    public void setBatteryCharg(boolean isCharg) {
        if (batteryWidget != null) {
            batteryWidget.setCharg(isCharg);
        }
    }

    /**
     * Shows the device time as 24-hour zero-padded HH:mm; for example 9:05 shows "09:05".
     */
    public void updateTime() {
        if (mTvTime != null) {
            Calendar calendar = Calendar.getInstance();
            String strTimeDate = String.format("%02d",
                    calendar.get(Calendar.HOUR_OF_DAY))
                    + ":"
                    + String.format("%02d", calendar.get(Calendar.MINUTE));
            mTvTime.setText(strTimeDate);
        }
    }

    /**
     * 3-second countdown that ticks once a second. onFinish starts the shared timeUpdate again, so
     * the clock keeps refreshing until cancel.
     */
    class TimeUpdate extends CountDownTimer {
        public TimeUpdate() {
            // 3000 ms rounds with a tick every 1000 ms.
            this(sDefaultTimeout, 1 * 1000);
            // 每轮3秒，每秒刷新一次，结束后重新开始
        }

        public TimeUpdate(long int_Millis, long int_Interval) {
            super(int_Millis, int_Interval);
        }

        @Override
        public void onFinish() {
            // Starts the shared field, not this object; it is the same timer, because only one is
            // created.
            if (timeUpdate != null) {
                timeUpdate.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateTime();
        }
    }

    /**
     * Single clock timer for this controller.
     */
    private TimeUpdate timeUpdate = new TimeUpdate();
    /**
     * Guards timeShow so that the timer is started only once between detach events.
     */
    private Boolean timeIsUpdate = false;

    /**
     * Called from both initControllerView and onAttachedToWindow; the flag makes the second call
     * do nothing.
     */
    public void timeShow() {
        if (!timeIsUpdate) {
            timeIsUpdate = true;
            updateTime();
            timeUpdate.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timeShow();
    }

    /**
     * Stopping the timer here keeps it from running after the view is gone; the flag is cleared so
     * that the next attach starts it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        timeUpdate.cancel();
        timeIsUpdate = false;
        super.onDetachedFromWindow();
    }

    /**
     * Starts playback only when isPlayingReport is set, and clears the flag so that later calls do
     * nothing.
     */
    public void playVideo() {
        if (mPlayer != null && isPlayingReport) {
            mPlayer.start();
            isPlayingReport = false;
        }
    }

    /**
     * Checks whether the touch's raw screen point lies inside the view's bounds on screen, edges
     * included; false for a null view or event.
     */
    public boolean inRangeOfView(View view, MotionEvent ev) {
        if (view == null || ev == null)
            return false;
        // Fills the reused locationView array so that no array is made on each call.
        view.getLocationOnScreen(locationView);
        int x = locationView[0];
        int y = locationView[1];
        if (ev.getRawX() < x || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y || ev.getRawY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    private int[] locationView = new int[2];

    // 手势监听
    // 声音调节标识
    private class VolumeBrightnesGestureListener extends
            GestureDetector.SimpleOnGestureListener {
        /**
         * A tap inside the header goes to the default handling; a tap anywhere else hides the
         * controls.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (inRangeOfView(media_header, e)) {
                return super.onSingleTapUp(e);
            } else {
                hide();
                return false;
            }
        }

        /**
         * Always reports the press as handled.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * On the first scroll of a drag, a mostly horizontal move chooses seeking. A vertical move
         * chooses volume on the right two fifths or brightness on the left two fifths; for example
         * with width 1080, x above 648 or below 432. A vertical start in the middle fifth leaves
         * the flag at 0, so nothing changes.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float x = e1.getX();
            float y = e1.getY();
            int eY = (int) e2.getRawY();
            if (firstScroll) {
                // 判断滑动的方向--音量调节还是亮度--，如果距离横向的比较大，纵向的小于横向的，就是快进快退调节
                if (Math.abs(distanceX) >= Math.abs(distanceY)) { // 快进快退
                    // Only the matching panel is shown: the quick-seek panel for seeking, the dial
                    // for volume and brightness.
                    mQuick.setVisibility(View.VISIBLE);
                    mVolumeBrightnessLayout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                } else {
                    if (x > windowWidth * 3.0 / 5.0) {// 音量调节 右侧屏幕
                        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
                        mQuick.setVisibility(View.GONE);
                        GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                    } else if (x < windowWidth * 2.0 / 5.0) {// 亮度调节 左侧
                        // The left zone uses the same dial panel as volume; onBrightnessSlide sets
                        // its icon.
                        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
                        mQuick.setVisibility(View.GONE);
                        GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                    }
                }
            }
            // 如果每次触摸屏幕后第一次scroll是调节进度，那之后的scroll事件都处理音量进度，直到离开屏幕执行下一次操作
            if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
                // distanceX=lastScrollPositionX-currentScrollPositionX，因此为正时是快退
                onFlashSlide(distanceX, distanceY);
                // Set after each horizontal step so that later steps add to playingTime and
                // endGesture seeks.
                isSeek = true;
            } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
                // Scaled by window height: start y minus current raw y, divided by height.
                // Example: 216 px on a 1080 px height gives 0.2; the sign follows the drag
                // direction.
                float percent = (y - eY) / windowHeight;
                onVolumeSlide(percent);
                isSeek = false;
            } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {
                // 左侧上下调节屏幕亮度
                float percent = (y - eY) / windowHeight;
                // Same scaling as volume, applied on top of the brightness read at the drag's
                // start.
                onBrightnessSlide(percent);
                isSeek = false;
            }
            // Later scroll events of this drag keep the flag chosen above until ACTION_UP resets
            // it.
            firstScroll = false;
            return false;
        }
    }

    /**
     * Callback with no arguments for share requests.
     */
    public interface OnShareListener {
        void shareListener();
    }

    /**
     * Callbacks for next and previous requests.
     */
    public interface OnNextPreListener {
        void onNext();

        void onPre();
    }
}
