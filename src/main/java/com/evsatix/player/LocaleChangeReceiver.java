/*
 * Handles a broadcast by reading the stored app language from "config" and calling
 * BaseActivity.exitApp when it is nonzero; any exception is printed and swallowed.
 */
package com.evsatix.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.base.view.impl.BaseActivity;

class LocaleChangeReceiver extends BroadcastReceiver {
    final PlayerApplication application;

    LocaleChangeReceiver(PlayerApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            int lan = PreferenceUtils.getInt(application, "config",
                    "app_language_");
            // A stored language of 0 leaves the app running.
            if (lan != 0) {
                BaseActivity.exitApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
