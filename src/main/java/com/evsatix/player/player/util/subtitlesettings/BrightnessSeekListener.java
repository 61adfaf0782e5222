/*
 * Maps the brightness seek bar onto the activity window's screen brightness and stores the value
 * in the application-wide brightness field. Touch start and end are forwarded to the fragment's
 * callback.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.WindowManager;
import android.widget.SeekBar;

import com.evsatix.player.PlayerApplication;

        class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerSettingFragment fragment;

    BrightnessSeekListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        // Progress is read as a percentage: a progress of 45 becomes 0.45.
        lp.screenBrightness = progress / (float) 100;

        // The value is clamped to the range 0.01 to 1.0, so a progress of 0 is stored and applied
        // as 0.01 rather than 0.
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.01f) {
            lp.screenBrightness = 0.01f;
        }

        // The shared field gets the same clamped value that is written to the window.
        PlayerApplication.getInstance().brightness = lp.screenBrightness;
        fragment.getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.callback.onSeekStart();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.callback.onSeekEnd();
    }
}
