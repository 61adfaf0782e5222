/*
 * Binds the player's on-screen controls inside rootView and keeps them in step with the
 * IjkVideoView: play and pause, seek bar, time labels, quality switching, subtitles, battery,
 * gesture volume and brightness, and the pause-screen and banner ads. The constructor stores its
 * collaborators and then runs initViews, which looks up the views and attaches small listener
 * classes. Each listener holds this overlay and reads or writes its package-visible fields. The
 * bars are shown and hidden through slide animations whose listeners set and clear the shared
 * animating flag, so overlapping requests are dropped. Subtitle updates and delayed handler
 * messages 1 and 2 run on the caller-supplied Handler.
 */
package com.evsatix.player.player.util;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bfmovies.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.DurationUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.BatteryWidget;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.numberprogress.NumberProgressBar;
import com.evsatix.player.widget.player.IjkVideoView;
import com.evsatix.player.widget.player.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class PlayerOverlay {
    public FrameLayout panelContainer;
    /**
     * Ad views are looked up only when the ad config has extraOptions. Otherwise this field and
     * the other ad containers stay null.
     */
    FrameLayout adContainer;
    public RelativeLayout loadingLayout;
    public FrameLayout adPauseContainer;
    TextView currentTimeText;
    ImageView adHideView;
    public ImageView loadingImage;
    public StrokeTextView subtitle;
    public StrokeTextView subtitleLeft;
    public StrokeTextView subtitleRight;
    public FrameLayout mediaControllerLayout;
    public LinearLayout headerLayout;
    public LinearLayout bottomControl;
    public FrameLayout pauseOverlay;
    protected ImageView flashImage;
    public ImageView operationBg;

    public ImageView fullPauseImage;
    public ImageView pauseImage;
    public ViewModePanel qualityPanel;
    public SettingsPanel settingsPanel;
    public DownloadPanel downloadPanel;

    /**
     * 1 is labelled SD and 2 HD. switchQuality flips between them, and any other value shows an
     * empty label.
     */
    public int quality;
    private String title;
    /**
     * 视图共享Url
     **/
    public String sharedUrl;
    /**
     * True while the user drags the seek bar. SeekBarListener sets and clears it.
     */
    public boolean seeking;
    public int playMode = -1;
    /**
     * 3 routes subtitles to the left and right pair. Any other value uses the single centre view.
     */
    public int subtitleMode = 1;
    /**
     * -1 means no volume gesture is in progress. adjustVolume captures the starting volume here
     * once per gesture, and resetGesture puts -1 back.
     */
    public int baseVolume = -1;
    /**
     * Same sentinel scheme as baseVolume, for the window brightness read by adjustBrightness.
     */
    public float baseBrightness = -1;
    public boolean controlsVisible = false;
    /**
     * When true, the video seeks live and muted while the bar is dragged. When false, it seeks
     * once on release.
     */
    boolean muteOnSeek = false;
    public Activity activity;
    public ZedPlayer playerHost;
    public Handler handler;
    /**
     * Duration in ms from the last refreshProgress. SeekBarListener scales bar progress with it,
     * so it is 0 until the first refresh.
     */
    long duration;

    public RelativeLayout rootView;
    LinearLayout bannerContainer;

    private View volumeBrightnessView;

    private NumberProgressBar volumeProgress;
    private SeekBar seekBar;
    private TextView playerTimeText;
    private TextView totalText;
    private LinearLayout flashLayout;
    private TextView speedText;
    private TextView totalTimeText;
    private ImageView shareImage;
    private TextView fileNameText;
    private LinearLayout pauseButtonLayout;
    private TextView sdHdText;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * initViews attaches them.
     */
    private View.OnClickListener clickListener = new PlayPauseClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    private BatteryWidget batteryWidget;
    private TextView powerText;
    private TextView batteryLabel;
    private LinearLayout finishLayout;
    private ImageView settingsImage;
    private ImageView downloadImage;
    public SearchVideoBean videoBean;
    /**
     * Only togglePlay sets this. updatePauseIcon keeps the pause overlay up for a user pause but
     * not for other stops.
     */
    public boolean pausedByUser = false;
    MoProgressHUD progressHud;
    IjkVideoView videoView;
    private float batteryLevel;

    /**
     * Each ad is created at most once, lazily, by its load method.
     */
    NativeAd nativeAd;
    AdView bannerAd;

    /**
     * Java runs field initializers in textual order. These listeners must be declared before the
     * animations that take them, otherwise null would be passed.
     */
    Animation.AnimationListener hideAnimationListener = new HideAnimationListener2(this);
    Animation.AnimationListener showAnimationListener = new ShowAnimationListener(this);
    /**
     * Shared with the animation listeners. While it is true, showControls and hideControls start
     * nothing.
     */
    public boolean animating = false;

    /**
     * Only slideInBottom and slideOutTop carry listeners. So the bottom bar's slide-in and the top
     * bar's slide-out decide when animating clears.
     */
    TranslateAnimation slideInTop = AnimationFactory.topInAnimation(null);
    TranslateAnimation slideOutTop = AnimationFactory.topOutAnimation(hideAnimationListener);
    TranslateAnimation slideInBottom = AnimationFactory.bottomInAnimation(showAnimationListener);
    TranslateAnimation slideOutBottom = AnimationFactory.bottomOutAnimation(null);

    /**
     * A single instance is reused so that removeCallbacks can cancel whichever copy is pending.
     */
    Runnable subtitleRunnable = new SubtitleUpdater(this);

    /**
     * Releases whichever of the two ads was created. A null field means that ad was never loaded.
     */
    public void destroyAds() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void loadBannerAd() {
        // Builds the banner only once, and only when the ad config has extraOptions. It is added
        // to bannerContainer before loading, and BannerAdListener reveals the close button when
        // the ad arrives.
        if (playerHost.adConfig.extraOptions != null && bannerAd == null) {
            bannerAd = new AdView(activity, activity.getString(R.string.fb_banner_play_bottom), AdSize.BANNER_HEIGHT_50);
            bannerContainer.addView(bannerAd);
            bannerAd.setAdListener(new BannerAdListener(this));
            bannerAd.loadAd();
        }
    }

    public void loadNativeAd() {
        // Uses the same once-only gate as the banner. Autoplay lets the ad's media play in the
        // pause panel, and NativeAdListener inflates the ad into adPauseContainer after it loads.
        if (playerHost.adConfig.extraOptions != null && nativeAd == null) {
            nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native_play_center));
            nativeAd.setMediaViewAutoplay(true);
            nativeAd.setAdListener(new NativeAdListener(this));
            nativeAd.loadAd();
        }
    }

    /**
     * Every collaborator is stored before initViews runs, because initViews reads
     * playerHost.adConfig and activity.
     */
    public PlayerOverlay(Activity activity, RelativeLayout rootView, Handler handler,
                         IjkVideoView video, SearchVideoBean videoBean, ZedPlayer player) {
        this.rootView = rootView;
        this.activity = activity;
        this.handler = handler;
        videoView = video;
        this.videoBean = videoBean;
        playerHost = player;

        initViews();
    }


    private void initViews() {
        // The close button's listener collapses adContainer.
        if (playerHost.adConfig.extraOptions != null) {
            adContainer = (FrameLayout) rootView.findViewById(R.id.facebook_ad_contain);
            adPauseContainer = (FrameLayout) rootView.findViewById(R.id.facebook_max_ad_pause_layout);
            bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
            adHideView = (ImageView) rootView.findViewById(R.id.facebook_ab_hide);
            adHideView.setOnClickListener(new CloseAdClickListener(this));
        }
        fullPauseImage = (ImageView) rootView.findViewById(R.id.full_pause_img);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loading_LinearLayout);
        loadingImage = (ImageView) rootView.findViewById(R.id.player_loading);
        subtitleLeft = (StrokeTextView) rootView.findViewById(R.id.player_subtitle_l);
        subtitleRight = (StrokeTextView) rootView.findViewById(R.id.player_subtitle_r);
        subtitle = (StrokeTextView) rootView.findViewById(R.id.player_subtitle);

        mediaControllerLayout = (FrameLayout) rootView.findViewById(R.id.mediacontroller);
        panelContainer = (FrameLayout) rootView.findViewById(R.id.add_view);
        speedText = (TextView) rootView.findViewById(R.id.tv_speed);

        pauseButtonLayout = (LinearLayout) rootView.findViewById(R.id.ll_mediacontroller_pause_l);
        pauseImage = (ImageView) rootView.findViewById(R.id.ll_mediacontroller_pause);
        // Focus and click wiring apply only when the pause image is in the layout. The click is
        // set on the surrounding layout so the whole area toggles play.
        if (pauseImage != null) {
            pauseImage.requestFocus();
            pauseButtonLayout.setOnClickListener(clickListener);
        }

        seekBar = (SeekBar) rootView.findViewById(R.id.mediacontroller_seekbar);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekListener);
            // Progress is kept on a 0–1000 scale. refreshProgress and SeekBarListener convert
            // between this scale and milliseconds.
            seekBar.setMax(1000);
        }

        shareImage = (ImageView) rootView.findViewById(R.id.file_share);
        totalTimeText = (TextView) rootView.findViewById(R.id.mediacontroller_time_total);
        currentTimeText = (TextView) rootView.findViewById(R.id.mediacontroller_time_current);
        fileNameText = (TextView) rootView.findViewById(R.id.mediacontroller_file_name);
        pauseOverlay = (FrameLayout) rootView.findViewById(R.id.ll_pasuse);
        flashLayout = (LinearLayout) rootView.findViewById(R.id.ll_flash);
        flashImage = (ImageView) rootView.findViewById(R.id.lv_flash);
        playerTimeText = (TextView) rootView.findViewById(R.id.tv_player_time);
        totalText = (TextView) rootView.findViewById(R.id.tv_total);


        volumeBrightnessView = rootView.findViewById(R.id.operation_volume_brightness);
        volumeProgress = (NumberProgressBar) rootView.findViewById(R.id.setting_progress);
        operationBg = (ImageView) rootView.findViewById(R.id.operation_bg);

        batteryWidget = (BatteryWidget) rootView.findViewById(R.id.bs_power);
        powerText = (TextView) rootView.findViewById(R.id.tv_power);

        finishLayout = (LinearLayout) rootView.findViewById(R.id.mediacontroller_finsh_ll);

        bottomControl = (LinearLayout) rootView.findViewById(R.id.bottom_control);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.media_header);

        settingsImage = (ImageView) rootView.findViewById(R.id.img_setting);
        downloadImage = (ImageView) rootView.findViewById(R.id.img_down);

        // With no stored share URL in the config preferences, the share button is hidden.
        if (StringUtils.isEmpty((Object) PreferenceUtils.getString(activity, "config", "shared_video_url"))) {
            shareImage.setVisibility(View.GONE);
        }
        sdHdText = (TextView) rootView.findViewById(R.id.player_3d_sd);
        sdHdText.setOnClickListener(new QualityClickListener(this));
        downloadImage.setOnClickListener(new DownloadClickListener(this));
        settingsImage.setOnClickListener(new SettingsClickListener(this));

        // Reapplies the brightness last kept in the application object through setBrightness, or
        // 0.75 when none is stored.
        if (PlayerApplication.getInstance().brightness > 0) {
            setBrightness(PlayerApplication.getInstance().brightness);
        } else {
            setBrightness(0.75f);
        }

        fullPauseImage.setOnClickListener(new ToggleBarClickListener(this));
        finishLayout.setOnClickListener(new HideBarClickListener(this));
        shareImage.setOnClickListener(new FileIdClickListener(this));
        // title is still null here because only setTitle assigns it, so the label starts empty.
        if (fileNameText != null) {
            fileNameText.setText(title);
        }
        // batteryLevel is still 0 at this point, so the indicator shows 0% until setBatteryLevel
        // runs.
        batteryWidget.refreshPower(batteryLevel);
        powerText.setText((int) (batteryLevel * 100) + "%");
    }


    /**
     * power is a fraction from 0 to 1. For example, 0.5 shows as 50%, and the int cast truncates
     * any decimal part.
     */
    public void setBatteryLevel(float power) {
        batteryLevel = power;
        if (batteryWidget != null) {
            batteryWidget.refreshPower(batteryLevel);
            powerText.setText((int) (batteryLevel * 100) + "%");
        }
    }

    public void setCharging(boolean isCharging) {
        if (batteryWidget != null) {
            batteryWidget.setCharg(isCharging);
        }
    }

    /**
     * Pausing swaps both play icons, shows the pause overlay, stops subtitle updates, and shows
     * the decoder pause ad when its data exists. Resuming reverses these steps.
     */
    final void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
            pauseImage.setImageResource(R.drawable.select_paly_icon_play);
            playerHost.minButton.setImageResource(R.drawable.icon_min_play);
            pauseOverlay.setVisibility(View.VISIBLE);
            // An empty container means no ad has been inflated yet. loadNativeAd separately
            // refuses to create a second ad.
            if (adPauseContainer != null && adPauseContainer.getChildCount() == 0) {
                loadNativeAd();
            }
            pausedByUser = true;
            // Subtitles freeze while paused. pausedByUser marks this pause so updatePauseIcon
            // keeps the overlay visible.
            handler.removeCallbacks(subtitleRunnable);
            if (playerHost.adConfig.decoderOptions != null && playerHost.adConfig.decoderOptions.pauseAdData != null) {
                playerHost.adConfig.decoderOptions.setPauseAdVisibility(View.VISIBLE, playerHost.getContext(), playerHost.portrait);
            }
        } else {
            videoView.start();
            pauseImage.setImageResource(R.drawable.select_icon_purse);
            playerHost.minButton.setImageResource(R.drawable.icon_min_pause);
            pauseOverlay.setVisibility(View.GONE);
            pausedByUser = false;
            if (SubtitleManager.currentSubtitle != null && !SubtitleManager.currentSubtitle.isEmpty()) {
                // Removing first keeps two copies of the runnable from looping at once. The loop
                // restarts only when a subtitle track is loaded.
                handler.removeCallbacks(subtitleRunnable);
                handler.postDelayed(subtitleRunnable, 300);
            }
            if (playerHost.adConfig.decoderOptions != null) {
                playerHost.adConfig.decoderOptions.setPauseAdVisibility(View.GONE, playerHost.getContext(), playerHost.portrait);

            }
        }
    }

    /**
     * scheduleTime is not read here. SeekBarListener pairs each call with scheduleHide.
     */
    public void showControls(int scheduleTime) {
        if (!controlsVisible) {
            // A running animation blocks a new one. The flag is set before starting, so a second
            // call made before the animation begins also returns.
            if (animating) {
                return;
            }
            animating = true;
            if (pauseImage != null) {
                pauseImage.requestFocus();
            }
            mediaControllerLayout.setVisibility(View.VISIBLE);
            bottomControl.startAnimation(slideInBottom);
            headerLayout.startAnimation(slideInTop);
            controlsVisible = true;
        } else {
            // When the bars are already visible, the flag is cleared, and the icon and quality
            // label are still refreshed below.
            animating = false;
        }

        updatePauseIcon();
        updateQualityText();
    }

    public void updateQualityText() {
        StringBuilder text = new StringBuilder();
        if (quality == 1) {
            text.append("SD");
        } else if (quality == 2) {
            text.append("HD");
        }
        sdHdText.setText(text.toString());
    }

    /**
     * Replaces any pending message 2 so only the latest delay counts. A value of 0 schedules
     * nothing and leaves any pending message in place.
     */
    public void scheduleHide(int scheduleTime) {
        if (scheduleTime != 0) {
            handler.removeMessages(2);
            handler.sendMessageDelayed(handler.obtainMessage(2), scheduleTime);
        }
    }

    /**
     * If the video is not playing and was not paused by the user, the overlay is left as it is.
     */
    public void updatePauseIcon() {
        if (videoView.isPlaying()) {
            pauseOverlay.setVisibility(View.GONE);
        } else if (pausedByUser) {
            pauseOverlay.setVisibility(View.VISIBLE);
        }
    }

    public void hideControls() {
        // Message 1 is removed as the bars start sliding out. The layout itself goes INVISIBLE
        // only when the top slide-out ends.
        if (controlsVisible && !animating) {
            animating = true;
            handler.removeMessages(1);
            bottomControl.startAnimation(slideOutBottom);
            headerLayout.startAnimation(slideOutTop);
            controlsVisible = false;
        }
    }


    /**
     * The position is read before stopPlayback. The new path is then opened, seeked to that
     * position and started, so playback resumes near the same time.
     */
    public void switchSource(int mode, String uri) {
        long position = videoView.getCurrentPosition();
        videoView.stopPlayback();
        playerHost.hide();
        playerHost.updateLoadingView();
        videoView.setVideoPath(uri);
        videoView.seekTo(position);
        videoView.start();
    }

    public void switchQuality() {
        // Flips SD (1) to HD (2), and anything else to SD. When the bean has no URI for the target
        // type, neither quality nor playback changes.
        if (quality == 1) {
            String uri = PlayBean.getDescTypeUri(2, videoBean);
            if (uri != null) {
                quality = 2;
                switchSource(1, uri);
            }
        } else {
            String uri = PlayBean.getDescTypeUri(1, videoBean);
            if (uri != null) {
                quality = 1;
                switchSource(0, uri);
            }
        }
    }

    /**
     * Restarts the 300 ms subtitle loop, removing any pending copy first. Does nothing when there
     * is no handler.
     */
    public void startSubtitleUpdates() {
        if (handler != null) {
            handler.removeCallbacks(subtitleRunnable);
            handler.postDelayed(subtitleRunnable, 300);
        }
    }

    public void stopSubtitleUpdates() {
        if (handler != null) {
            handler.removeCallbacks(subtitleRunnable);
        }
    }

    /**
     * The window value is clamped to the range 0.01–1, so 1.4 becomes 1 and 0 becomes 0.01. The
     * application object stores progress as given.
     */
    public void setBrightness(float progress) {
        WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
        windowParams.screenBrightness = progress;
        if (windowParams.screenBrightness > 1) {
            windowParams.screenBrightness = 1;
        } else if (windowParams.screenBrightness < 0.01f) {
            windowParams.screenBrightness = (float) 0.01;
        }
        activity.getWindow().setAttributes(windowParams);
        PlayerApplication.getInstance().brightness = progress;
    }

    /**
     * Returns the current position in ms, capped at the duration. Example: 30000 of 120000 ms sets
     * the bar to 1000*30000/120000 = 250, and 40% buffered sets the secondary bar to 400.
     */
    public long refreshProgress() {
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        if (position > duration) position = duration;

        if (seekBar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int)pos);
            }
            int percent = videoView.getBufferPercentage();
            seekBar.setSecondaryProgress(percent * 10);
        }

        this.duration = duration;

        // A zero position while the bar already shows progress leaves both time labels untouched,
        // so a zero reading does not overwrite them.
        boolean bufferingZero = position <= 0 && seekBar.getProgress() > 0;
        if (!bufferingZero) {
            totalTimeText.setText(DurationFormatter.format(this.duration));
            currentTimeText.setText(DurationFormatter.format(position));
        }

        return position;
    }

    /**
     * Chooses the arrow icon from the increase flag. It then shows the seek target and the total,
     * both in ms formatted by DurationUtil.
     */
    public void showSeekFeedback(boolean increase, long currentSeekPosition, long videoTimeTotal) {
        if (increase) {
            flashImage.setImageResource(R.drawable.tiaojie_icon_kuaitui);
        } else {
            flashImage.setImageResource(R.drawable.tiaojie_icon_kuaijin);
        }
        playerTimeText.setText(DurationUtil.format(currentSeekPosition));
        totalText.setText(DurationUtil.format(videoTimeTotal));
    }

    /**
     * Mode 1 shows the seek feedback layout, and modes 2 and 3 show the volume/brightness view.
     * Any other mode changes nothing.
     */
    public void showPanel(int mode) {
        if (mode == 1) {
            flashLayout.setVisibility(View.VISIBLE);
            volumeBrightnessView.setVisibility(View.GONE);
        } else if (mode == 2) {
            volumeBrightnessView.setVisibility(View.VISIBLE);
            flashLayout.setVisibility(View.GONE);
        } else if (mode == 3) {
            volumeBrightnessView.setVisibility(View.VISIBLE);
            flashLayout.setVisibility(View.GONE);
        }
    }

    /**
     * difference is a fraction of the full range, added to the volume captured at the start of the
     * gesture. Example: with maxVolume 15 and base 5, difference 0.25 gives (int)3.75 + 5 = 8.
     * Difference -0.5 gives -7 + 5 = -2, which is clamped to 0.
     */
    public void adjustVolume(float difference) {
        if (baseVolume == -1) {
            baseVolume = playerHost.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (baseVolume < 0) {
                baseVolume = 0;
            }
            operationBg.setImageResource(R.drawable.tiaojie_icon_voise);
        }

        int index = (int) (playerHost.maxVolume * difference) + baseVolume;
        if (index > playerHost.maxVolume) {
            index = playerHost.maxVolume;
        } else if (index < 0) {
            index = 0;
        }

        playerHost.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        volumeProgress.setMax(playerHost.maxVolume);
        volumeProgress.setProgress(index);
    }

    /**
     * Ends a gesture, so the next adjust call re-reads its base value. Both feedback views are
     * hidden.
     */
    public void resetGesture() {
        baseVolume = -1;
        baseBrightness = -1;
        volumeBrightnessView.setVisibility(View.GONE);
        flashLayout.setVisibility(View.GONE);
    }

    /**
     * Works on the window's 0–1 brightness scale. Example: base 0.5 with difference 0.3 gives 0.8,
     * while difference 0.7 gives 1.2, which is clamped to 1. The shared progress bar displays the
     * value with a max of 1.
     */
    public void adjustBrightness(float difference) {
        if (baseBrightness < 0) {
            // The base is read once per gesture, and resetGesture sets it back to -1.
            baseBrightness = activity.getWindow().getAttributes().screenBrightness;
            operationBg.setImageResource(R.drawable.player_icon_higlight);
        }

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = baseBrightness + difference;
        if (layoutParams.screenBrightness > 1.0f) layoutParams.screenBrightness = 1.0f;
        else if (layoutParams.screenBrightness < 0) layoutParams.screenBrightness = 0;
        activity.getWindow().setAttributes(layoutParams);

        volumeProgress.setMax(1.0f);
        volumeProgress.setProgress(layoutParams.screenBrightness);
    }

    public void setTitle(String newTitle) {
        this.title = newTitle;
        if (fileNameText != null) {
            fileNameText.setText(this.title);
        }
    }

    public void setSpeedText(String s) {
        // Ignored while the controls are hidden, so the label keeps its last text.
        if (controlsVisible) {
            speedText.setText(s);
        }
    }

    /**
     * 分享播放连接
     */
    void shareVideo(String uri) {
        // Records the URL and logs an analytics event even when sharing cannot start. The HUD is
        // created before sharing because ShareCallbackHandler shows and dismisses it.
        sharedUrl = uri;
        com.umeng.analytics.MobclickAgent.onEvent(activity, "click_shared_from_player");
        if (progressHud == null) {
            progressHud = new MoProgressHUD(activity);
        }
        // Sharing runs only with a network connection and a non-empty URI.
        if (NetworkUtils.isAnyNetworkConnected(activity) && StringUtils.isNotEmpty((Object) uri)) {
            ShareHelper.getInstance().shareShortUrl(activity, uri, new ShareCallbackHandler(this));
        }
    }

    void showNativeAd(final NativeAd nativeAd) {
        if (nativeAd != null) {
            // With a parent given, inflate attaches the layout to adPauseContainer and returns
            // that container, so the lookups below search inside it.
            View adView = LayoutInflater.from(activity).inflate(R.layout.activity_native_ad_player_full_pause, adPauseContainer);
            ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            nativeAdMedia.setNativeAd(nativeAd);
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            // The AdChoices view is added only when its holder is empty, so it never appears
            // twice.
            if (adChoicesContainer.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
            }
            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            nativeAdTitle.setText(nativeAd.getAdTitle());
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            // Only the media, title and call-to-action views are registered as clickable. The icon
            // is not.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adView, clickableViews);
        }
    }


}
