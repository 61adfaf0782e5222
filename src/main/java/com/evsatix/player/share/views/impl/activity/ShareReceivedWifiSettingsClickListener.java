/*
 * Click handler that opens the system Wi-Fi settings screen. It uses the
 * android.settings.WIFI_SETTINGS action, the same action string as Settings.ACTION_WIFI_SETTINGS.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.view.View;

class ShareReceivedWifiSettingsClickListener implements View.OnClickListener {
    final ShareReceivedActivityNew activity;

    ShareReceivedWifiSettingsClickListener(ShareReceivedActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        activity.startActivity(intent);
    }
}
