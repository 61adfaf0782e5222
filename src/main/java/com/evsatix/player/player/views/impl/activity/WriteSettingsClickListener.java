/*
 * Click handler that opens the system page for letting this app modify system settings, unless
 * getSubtitleConfig already reports true.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class WriteSettingsClickListener implements View.OnClickListener {
    final PremissionSettingActivity activity;

    WriteSettingsClickListener(PremissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.getSubtitleConfig()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package URI opens this app's own settings entry instead of the list of all apps.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
