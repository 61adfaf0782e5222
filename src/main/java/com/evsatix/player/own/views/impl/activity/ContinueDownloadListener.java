/*
 * Saves the checked state of a toggle on the download settings screen into the "config"
 * preferences, under the continue_download_by_char key.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.CompoundButton;

import com.evsatix.common.util.PreferenceUtils;

class ContinueDownloadListener implements android.widget.CompoundButton.OnCheckedChangeListener {


    final DownloadSettingActivity activity;

    ContinueDownloadListener(DownloadSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * 断点续传
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs on every change, so the stored flag follows the switch's latest state.
        PreferenceUtils.putBoolean(activity, "config", "continue_download_by_char", isChecked);

    }
}
