/*
 * Broadcast receiver for the storage settings screen. On any intent it calls reloadSubtitle,
 * getSubtitleConfig, getVideo and initBus, in that order. The intent's action and extras are not
 * read.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StorageChangeReceiver extends BroadcastReceiver {
    final StorageSettingActivity activity;

    StorageChangeReceiver(StorageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.reloadSubtitle();
        activity.getSubtitleConfig();
        activity.getVideo();
        activity.initBus();
    }
}
