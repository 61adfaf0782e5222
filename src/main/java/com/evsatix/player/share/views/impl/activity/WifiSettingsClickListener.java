/*
 * Click handler on the send screen that opens the system Wi-Fi settings page through the standard
 * ACTION_WIFI_SETTINGS intent.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WifiSettingsClickListener implements View.OnClickListener {
    final ShareSendActivityNew activity;

    WifiSettingsClickListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }
}
