/*
 * Saves the stop-on-low-power switch to the "config" preferences and updates
 * DownloadSettingActivity to match. Turning it on shows the power detail panel and, if
 * stopOnLowPower is false, checks sbCharging at once. Turning it off hides the panel and clears
 * stopOnLowPower.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.evsatix.common.util.PreferenceUtils;

/**
 * Listener for the low power stop switch.
 * 
 */
class LowPowerCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DownloadSettingActivity activity;

    /**
     * Constructs a new LowPowerCheckListener.
     *
     * @param activity calling activity.
     */
    LowPowerCheckListener(final DownloadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // The preference is written on every change, before any view is updated.
        PreferenceUtils.put(this.activity, "config",
                "stop_download_from_low_power_", isChecked);
        if (isChecked) {
            this.activity.flPowerDetail.setVisibility(View.VISIBLE);
            // sbCharging is forced on only when stopOnLowPower is still false. If it is already
            // true, the switch is left as it is.
            if (!this.activity.stopOnLowPower) {
                this.activity.sbCharging.setCheckedImmediately(true);
            }
        } else {
            this.activity.flPowerDetail.setVisibility(View.GONE);
            // isChecked is always false in this branch, so this line always sets stopOnLowPower to
            // false.
            this.activity.stopOnLowPower = isChecked;
        }
    }
}
