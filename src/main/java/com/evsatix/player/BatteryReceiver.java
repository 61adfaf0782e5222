/*
 * Receives broadcasts and acts only on battery-change ones. For those it may pause every download
 * under the low-battery rule, then sets the application-wide debugMode flag from the charging
 * status. It then passes the level to MainActivity.updateAdTime and posts it on RxBus under the
 * "btttey_chage" tag. The "config" preferences are read again on every broadcast, so a changed
 * setting applies from the next one.
 */
package com.evsatix.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.player.bean.EventBattey;

class BatteryReceiver extends BroadcastReceiver {
    final MainActivity activity;

    BatteryReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // If the extra is missing, the level is 0, which is at or below any non-negative
            // threshold; a status of -1 counts as not charging.
            int level = intent.getIntExtra("level", 0);
            int status = intent.getIntExtra("status", -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            boolean needStopDown = PreferenceUtils.getBooleanOrDefault(activity, "config", "stop_download_from_low_power_", false);
            boolean continuteDown = PreferenceUtils.getBooleanOrDefault(activity, "config", "continue_download_by_char", true);
            // Pause downloads on low battery, unless charging and allowed to continue while charging
            if (needStopDown) {
                int stopNum = PreferenceUtils.getIntOrDefault(activity, "config", "stop_num_char_download_", 20);
                // With the default threshold of 20, level 15 while discharging pauses all
                // downloads. Level 15 while charging or full pauses only if
                // continue_download_by_char is false. Level 25 never pauses.
                if (level <= stopNum) {
                    if (!continuteDown || !isCharging) {
                        DownloadManager2.getInstance().pauseAll();
                    }
                }
            }
            // Only BATTERY_STATUS_CHARGING sets the flag; a FULL status clears it, although FULL
            // counts as charging in the pause check above.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                PlayerApplication.getInstance().debugMode = true;
            } else {
                PlayerApplication.getInstance().debugMode = false;
            }
            activity.updateAdTime(level);
            RxBus.get().post("btttey_chage", new EventBattey(true, level));
        }
    }
}
