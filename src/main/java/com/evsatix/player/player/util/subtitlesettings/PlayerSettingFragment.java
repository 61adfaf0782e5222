/*
 * A settings panel for the player that reads and changes the window brightness, the music-stream
 * volume, the subtitle font size, the subtitle shadow and the subtitle choice. volumeSeekBar shows
 * brightness from 0 to 100, and muteSeekBar shows the music-stream volume. initViews runs once
 * from onCreateView and casts the host activity to SettingsHost; the host supplies the subtitle
 * configuration and receives every setting change. Subtitle state lives in static SubtitleManager
 * fields: the list, the current subtitle and the downloading flag. Loading a picked file or
 * selecting an entry first cancels the previous subscription and releases the current subtitle,
 * then stores the new subscription in the configuration.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.player.util.SubtitleAdapter;
import com.evsatix.player.player.util.SubtitleList;
import com.evsatix.player.player.util.SubtitleManager;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;

public class PlayerSettingFragment extends Fragment {
    /**
     * Request code checked in onRequestPermissionsResult; a grant for it opens the subtitle file
     * picker.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x0f;
    /**
     * Request code sent with the chooser in pickSubtitleFile and matched in onActivityResult.
     */
    public static final int PICK_FILE_REQUEST = 2;
    /**
     * Despite its name, this bar holds screen brightness from 0 to 100: initViews sets its max to
     * 100, and setBrightness writes the value times 100.
     */
    SeekBar volumeSeekBar;
    /**
     * Tracks the music-stream volume; its max is that stream's maximum, and VolumeReceiver
     * refreshes its progress.
     */
    SeekBar muteSeekBar;
    ImageView subtitleButton;
    TextView subtitleBtnText;
    RelativeLayout toolContainer;
    TextView subtitleAddView;
    RecyclerView subtitleList;
    View rootView;
    /**
     * The host activity, cast in initViews; it owns the subtitle configuration and the active load
     * subscription.
     */
    SettingsHost callback;
    AudioManager audioManager;
    int maxVolume;
    ImageView lowLightImage;
    ImageView highLightImage;
    ImageView muteImage;
    ImageView volumeImage;
    /**
     * Adapter over the shared subtitle list, or over null while subtitles are disabled;
     * selectedPosition marks the chosen row.
     */
    SubtitleAdapter subtitleAdapter;
    ImageView fontMinButton;
    ImageView fontMaxButton;
    TextView fontSizeText;
    TextView addShadowView;
    /**
     * System broadcast action sent when a stream volume changes; the receiver listens for it while
     * the fragment is resumed.
     */
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * Public and never assigned in this class; SelectResultSubscriber skips the zip upload while
     * it is null.
     */
    public SearchVideoBean searchVideo;
    private MoProgressHUD progressHud;

    /**
     * A single instance, so the receiver registered in onResume is the same one unregistered in
     * onPause.
     */
    VolumeReceiver volumeReceiver = new VolumeReceiver();

    private class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the current stream volume instead of intent extras, so the bar matches the
            // real level after any change made outside this panel.
            if (intent.getAction().equals(VOLUME_CHANGED_ACTION)) {
                int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                muteSeekBar.setProgress(vol);
            }
        }
    }

    public static PlayerSettingFragment newInstance() {
        return new PlayerSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached, so inflation and initViews run only once per fragment instance;
        // later calls return the same view with its listeners and adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_player_setting, container, false);
            initViews(rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clamps the window brightness to 0..1 before applying it, mirrors the value on the brightness
     * bar (0.5 gives progress 50) and records it on PlayerApplication.
     */
    public void setBrightness(float value) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = value;
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.0f) {
            lp.screenBrightness = 0.0f;
        }
        getActivity().getWindow().setAttributes(lp);
        // The bar is null until initViews has run, so it is updated only once the view exists.
        if (volumeSeekBar != null) {
            volumeSeekBar.setProgress((int) (value * 100));
        }

        PlayerApplication.getInstance().brightness = value;
    }

    public void initViews(View view) {
        // The host activity must implement SettingsHost, or this cast throws ClassCastException.
        callback = (SettingsHost) getActivity();
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar = (SeekBar) view.findViewById(R.id.sb_volume);
        muteSeekBar = (SeekBar) view.findViewById(R.id.sb_mute);
        toolContainer = (RelativeLayout) view.findViewById(R.id.container_tool);
        subtitleList = (RecyclerView) view.findViewById(R.id.list_container);
        subtitleBtnText = (TextView) view.findViewById(R.id.subtitle_btn_text);

        fontMinButton = (ImageView) view.findViewById(R.id.font_min);
        fontMaxButton = (ImageView) view.findViewById(R.id.font_max);
        fontSizeText = (TextView) view.findViewById(R.id.show_font);
        addShadowView = (TextView) view.findViewById(R.id.player_add_shadow);

        // The font size is kept in sp in the "config" preferences and defaults to 16; the preview
        // text is drawn at that size.
        int fontSize = SharedPrefs.getInt(getActivity(), "config", "Subtitle_Font_Size", 16);
        fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        updateShadowIcon();

        fontMaxButton.setOnClickListener(new FontIncreaseListener(this));

        fontMinButton.setOnClickListener(new FontDecreaseListener(this));

        addShadowView.setOnClickListener(new ShadowToggleListener(this));

        subtitleAddView = (TextView) view.findViewById(R.id.subtitle_add);
        subtitleAddView.setOnClickListener(new AddSubtitleClickListener(this));

        lowLightImage = (ImageView) view.findViewById(R.id.img_lowlight);
        highLightImage = (ImageView) view.findViewById(R.id.img_higlight);
        muteImage = (ImageView) view.findViewById(R.id.img_mute);
        volumeImage = (ImageView) view.findViewById(R.id.img_voise);
        subtitleButton = (ImageView) view.findViewById(R.id.subtitle_btn);
        subtitleButton.setOnClickListener(new SubtitleToggleListener(this));

        // The volume bar runs from 0 to the stream's maximum step count, so each unit of progress
        // is one volume step.
        muteSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        muteSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        volumeSeekBar.setMax(100);
        volumeSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        lowLightImage.setOnClickListener(new BrightnessMinListener(this));

        highLightImage.setOnClickListener(new BrightnessMaxListener(this));

        muteImage.setOnClickListener(new MuteClickListener(this));

        volumeImage.setOnClickListener(new VolumeRestoreListener(this));

        // Seeds both bars from the current system state before the user touches them.
        int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        muteSeekBar.setProgress(vol);

        // Window brightness is BRIGHTNESS_OVERRIDE_NONE (-1) when no override is set, so it is
        // clamped to 0.01..1 only to seed the bar; for example, -1 becomes 0.01, which gives
        // progress 1. These params are not written back to the window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.01f) {
            lp.screenBrightness = 0.01f;
        }

        volumeSeekBar.setProgress((int) (lp.screenBrightness * 100));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // A one-column vertical grid, with a top offset taken from player_subtitle_top for the
        // subtitle rows.
        subtitleList.addItemDecoration(new SubtitleAdapter.TopOffsetDecoration(getResources().getDimensionPixelSize(R.dimen.player_subtitle_top)));
        subtitleList.setLayoutManager(layoutManager);

        // With subtitles disabled, the button and the add text are shown as off and the adapter
        // gets no list. Otherwise the shared static list is created on first use and handed to the
        // adapter.
        if (!callback.getSubtitleConfig().isEnabled()) {
            subtitleButton.setImageResource(R.drawable.subtitle_btn_off);
            subtitleAddView.setTextColor(ContextCompat.getColor(getContext(), R.color.player_settting__sub_unsel));
            subtitleAdapter = new SubtitleAdapter(null);
        } else {
            if (SubtitleManager.subtitleList == null) {
                SubtitleManager.subtitleList = new SubtitleList();
                SubtitleManager.subtitleList.subtitles = new ArrayList<SubtitlesBean>();
            }

            subtitleAdapter = new SubtitleAdapter(SubtitleManager.subtitleList.subtitles);
        }

        // Preselects the row stored in the subtitle configuration's state.
        subtitleAdapter.selectedPosition = callback.getSubtitleConfig().getState();
        subtitleList.addOnItemTouchListener(new SubtitleItemClickListener(this, subtitleList));

        subtitleList.setAdapter(subtitleAdapter);
    }

    /**
     * Scans the shared list and compares local paths. Entries with no local path are skipped, and
     * a missing list counts as no match, so a file that is picked twice is rejected.
     */
    public boolean hasSubtitleFile(String path) {
        boolean hasFile = false;
        if (SubtitleManager.subtitleList != null) {
            for (int i = 0; i < SubtitleManager.subtitleList.subtitles.size(); i++) {
                SubtitlesBean subtitle = SubtitleManager.subtitleList.subtitles.get(i);
                if (subtitle.getLocalPath() != null && subtitle.getLocalPath().equals(path)) {
                    hasFile = true;
                    break;
                }
            }
        }

        return hasFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code, including a cancelled pick, ends in the parse-error
        // toast.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_FILE_REQUEST) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    Toast.makeText(getContext(), getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    // Turns the content Uri into a filesystem path. A null path, or a file that is
                    // not a regular file with a name ending in "srt", is rejected.
                    String path = SubtitleManager.getFilePathFromUri(getContext(), uri);
                    if (path == null) {
                        Toast.makeText(getContext(), getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        File srt = new File(path);
                        if (srt == null || !srt.isFile() || !srt.getName().endsWith("srt")) {
                            Toast.makeText(getContext(), getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            if (hasSubtitleFile(path)) {
                                Toast.makeText(getContext(), getString(R.string.player_setting_sel_file_exist), Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                // Creates the list, as initViews does, if no list exists yet.
                                if (SubtitleManager.subtitleList == null) {
                                    SubtitleManager.subtitleList = new SubtitleList();
                                    SubtitleManager.subtitleList.subtitles = new ArrayList<SubtitlesBean>();
                                }

                                //add subtitle
                                String name = path.substring(path.lastIndexOf("/") + 1);
                                // The display name is the text after the last '/', so
                                // /sdcard/movie.srt gives movie.srt. The bean is appended to the
                                // shared list and a clone of it to the adapter.
                                SubtitlesBean bean = new SubtitlesBean(path, name);
                                SubtitleManager.subtitleList.subtitles.add(bean);
                                subtitleAdapter.subtitles.add(bean.clone());
                                // The new entry becomes the selection: with three entries before
                                // the add, the index is 3. This index is stored in the adapter and
                                // in the configuration status before loading starts.
                                subtitleAdapter.selectedPosition = SubtitleManager.subtitleList.subtitles.size() - 1;
                                subtitleAdapter.notifyDataSetChanged();
                                callback.getSubtitleConfig().status = subtitleAdapter.selectedPosition;
                                loadSubtitle(path);
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads a subtitle file. The observable is built first; then the running subscription is
     * cancelled and the current subtitle released before the new one is subscribed, so the
     * previous load stops reporting into the configuration.
     */
    public void loadSubtitle(String path) {
        Observable<Long> observable = SubtitleManager.loadSubtitleFromPath(path);

        Subscription s = callback.getSubtitleConfig().reportSubscription;
        if (s != null) {
            s.unsubscribe();
            callback.getSubtitleConfig().reportSubscription = null;
        }

        if (SubtitleManager.currentSubtitle != null) {
            callback.clearSubtitleTask();
            SubtitleManager.currentSubtitle.release();
        }

        // Set before subscribing; ParseResultSubscriber receives the parse result.
        SubtitleManager.downloading = true;
        // Stored in the configuration so that the next load or select can cancel it.
        callback.getSubtitleConfig().reportSubscription = observable.subscribe(new ParseResultSubscriber(this));
    }

    /**
     * Switches to the entry at index state. It returns false with no side effects when state is
     * outside 0..size-1, for example 3 with three entries. The shared list must already exist,
     * because it is used without a null check.
     */
    public boolean selectSubtitle(int state) {
        if (state >= SubtitleManager.subtitleList.subtitles.size() || state < 0) {
            return false;
        }
        Observable<Integer> observable = SubtitleManager.loadSubtitleAt(state);
        // Same teardown order as loadSubtitle: cancel the old subscription, then clear the host's
        // subtitle task and release the current subtitle.
        Subscription s = callback.getSubtitleConfig().reportSubscription;
        if (s != null) {
            s.unsubscribe();
            callback.getSubtitleConfig().reportSubscription = null;
        }

        if (SubtitleManager.currentSubtitle != null) {
            callback.clearSubtitleTask();
            SubtitleManager.currentSubtitle.release();
        }

        // The status changes at once; the state and the player reload follow in
        // SelectResultSubscriber after loading succeeds.
        callback.getSubtitleConfig().status = state;
        Toast.makeText(getContext(), getString(R.string.player_subtitle_tip), Toast.LENGTH_SHORT).show();
        // SelectResultSubscriber clears this flag on completion or on error.
        SubtitleManager.downloading = true;
        callback.getSubtitleConfig().reportSubscription = observable.subscribe(new SelectResultSubscriber(this));

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while the fragment is resumed, and onPause unregisters the same
        // instance. The pairing matters because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        IntentFilter volumeFilter = new IntentFilter();
        volumeFilter.addAction(VOLUME_CHANGED_ACTION);

        getActivity().registerReceiver(volumeReceiver, volumeFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(volumeReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Opens the picker only if the first result is a grant and READ_EXTERNAL_STORAGE
                // is held; otherwise it shows the permission toast.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && DownloadUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getActivity())) {
                    pickSubtitleFile();
                } else {
                    Toast.makeText(getActivity(),
                            getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void pickSubtitleFile() {
        if (!callback.getSubtitleConfig().isEnabled())
            return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.player_setting_sel_file)),
                    PICK_FILE_REQUEST);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), getString(R.string.player_setting_sel_file_err), Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Steps the stored size by one and accepts it only within 12 to 28 sp. For example, at 28 an
     * increase gives 29, which shows the max toast and leaves the preference unchanged. On success
     * it updates the preference, the preview text and the host, passing -1 in the shadow slot.
     */
    public void changeFontSize(boolean isAdd) {
        int fontSize = SharedPrefs.getInt(getActivity(), "config",
                "Subtitle_Font_Size", 16);
        if (isAdd)
            fontSize = fontSize + 1;
        else
            fontSize = fontSize - 1;
        int finalSize = fontSize;

        if (finalSize > 28) {
            Toast.makeText(getActivity(), getString(R.string.player_font_setting_size_max), Toast.LENGTH_SHORT).show();
        } else if (finalSize < 12) {
            Toast.makeText(getActivity(), getString(R.string.player_font_setting_size_min), Toast.LENGTH_SHORT).show();
        } else {
            SharedPrefs.putInt(getActivity(), "config",
                    "Subtitle_Font_Size", finalSize);
            fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalSize);
            callback.updateSubtitleSettings(0, null, finalSize, -1);
        }
    }

    /**
     * Shows the on or off shadow icon from the Subtitle_Shadow preference, which defaults to true.
     */
    public void updateShadowIcon() {
        Drawable shadowDrawable = null;
        if (!SharedPrefs.getBoolean(getActivity(), "config", "Subtitle_Shadow", true)) {
            Drawable shadow = ContextCompat.getDrawable(getContext(), R.drawable.icon_font_shadow_off);
            shadowDrawable = shadow;
        } else {
            Drawable shadow = ContextCompat.getDrawable(getContext(), R.drawable.icon_font_shadow_on);
            shadowDrawable = shadow;
        }
        addShadowView.setCompoundDrawablesWithIntrinsicBounds(shadowDrawable, null, null, null);
    }

    /**
     * Flips the shadow preference. When it is on, this shows the off icon, passes shadow 1 to the
     * host and stores false; when it is off, this shows the on icon, passes shadow 0 and stores
     * true. The size slot gets -1 in both cases.
     */
    public void toggleShadow() {
        if (SharedPrefs.getBoolean(getActivity(), "config", "Subtitle_Shadow", true)) {
            Drawable shadow = ContextCompat.getDrawable(getContext(), R.drawable.icon_font_shadow_off);
            addShadowView.setCompoundDrawablesWithIntrinsicBounds(shadow, null, null, null);
            callback.updateSubtitleSettings(0, null, -1, 1);
            SharedPrefs.putBoolean(getActivity(), "config", "Subtitle_Shadow", false);
        } else {
            Drawable shadow = ContextCompat.getDrawable(getContext(), R.drawable.icon_font_shadow_on);
            addShadowView.setCompoundDrawablesWithIntrinsicBounds(shadow, null, null, null);
            callback.updateSubtitleSettings(0, null, -1, 0);
            SharedPrefs.putBoolean(getActivity(), "config", "Subtitle_Shadow", true);
        }
    }

    /**
     * Contract the host activity must fulfil; initViews casts getActivity() to this type.
     */
    public interface SettingsHost {
        SubtitleManager getSubtitleConfig();

        void reloadSubtitle();

        void onSeekStart();

        void onSeekEnd();

        void clearSubtitleTask();

        void updateSubtitleSettings(int setting, String path, int size, int shadow);
    }
}
