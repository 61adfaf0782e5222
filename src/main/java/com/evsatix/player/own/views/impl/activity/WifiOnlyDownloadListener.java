/*
 * Saves the wifi-only download toggle of the download settings screen into the "config"
 * preferences, under only_download_by_wifi, each time its checked state changes.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.CompoundButton;

import com.evsatix.common.util.PreferenceUtils;

class WifiOnlyDownloadListener implements CompoundButton.OnCheckedChangeListener {


    final DownloadSettingActivity activity;

    WifiOnlyDownloadListener(DownloadSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * 仅在wifi下下载
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtils.putBoolean(activity, "config", "only_download_by_wifi", isChecked);
    }

}
