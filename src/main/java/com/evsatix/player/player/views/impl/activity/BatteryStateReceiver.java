/*
 * Feeds battery level and charging state from battery-changed broadcasts into the player
 * activity's media controller.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryStateReceiver extends BroadcastReceiver {
    final PlayerMainActivity activity;

    BatteryStateReceiver(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so registering this receiver for more intents has no effect.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // Scale defaults to 100, so a missing scale reads the level as a percentage.
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // Normalizes the level to a fraction: level 45 of scale 100 gives 0.45; a scale of
            // zero or less gives 0 instead of an infinite or NaN result.
            activity.mediaController.setBatteryLevel(scale > 0 ? (float) level / scale : 0);
            // Both the charging and full states set the charging flag; any other status clears it.
            activity.mediaController.setBatteryCharg(status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL);
        }
    }
}
