/*
 * Drives the low-battery threshold seek bar in DownloadSettingActivity. While the bar moves,
 * powerWarnTv shows progress plus one as a percentage and shifts horizontally to follow the thumb.
 * When the user lets go, that same value is saved to the "config" preferences.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.evsatix.common.util.PreferenceUtils;

/**
 * Seekbar listener for the power warning threshold.
 * 
 */
class PowerWarnSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DownloadSettingActivity activity;

    /**
     * Constructs a new PowerWarnSeekBarListener.
     *
     * @param activity caller activity.
     */
    PowerWarnSeekBarListener(final DownloadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Progress starts at zero, so progress 0 reads as 1%. Both the label and the stored value
        // stay one above the raw progress.
        this.activity.powerWarnTv.setText((progress + 1) + "%");
        final LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) this.activity.powerWarnTv.getLayoutParams();
        // The margin is progress as a fraction of the bar's max, times contentWidth. For example,
        // progress 49 with max 99 and contentWidth 990 gives 49/99*990 = 490 px. Multiplying by
        // 1.0F keeps integer division from truncating the fraction to 0.
        layoutParams.leftMargin = (int)
                ((progress * 1.0F / this.activity.powerWarnCsb.getMax()) * this.activity.contentWidth);
        this.activity.powerWarnTv.setLayoutParams(layoutParams);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Only the final value is saved, on release, and it is read from powerWarnCsb rather than
        // from the seekBar argument.
        PreferenceUtils.put(this.activity, "config",
                "stop_num_char_download_",
                this.activity.powerWarnCsb.getProgress() + 1);
    }
}
