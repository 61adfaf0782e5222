/*
 * Follows the device's sensor angle and switches the activity between landscape and portrait. It
 * acts only when system auto-rotate is on and the player is not in ad mode.
 */
package com.evsatix.player.player.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

class OrientationChangeListener extends OrientationEventListener {
    final ZedPlayer player;
    final Activity activity;

    OrientationChangeListener(ZedPlayer player, Activity activity) {
        super(activity);
        this.player = player;
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Any one of these conditions skips the event: an unknown angle, ad mode, or
        // ACCELEROMETER_ROTATION not set to 1 (missing counts as 0).
        if (orientation == ORIENTATION_UNKNOWN || player.adConfig.enabled
                || Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        // A device held sideways, for example at 90 or 270, turns a portrait player to sensor
        // landscape. Angles between the bands, such as 40 or 150, change nothing, so a tilt near a
        // border keeps the current orientation.
        if ((orientation >= 60 && orientation <= 120) || (orientation >= 240 && orientation <= 300)) {
            if (player.portrait) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else if (orientation <= 20 || orientation >= 340) {
            if (!player.portrait) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
