package com.evsatix.player.own.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives events and posts a delayed message.
 * 
 */
class DelayedUpdateReceiver extends BroadcastReceiver {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new DelayedUpdateReceiver.
     *
     * @param activity calling activity.
     */
    DelayedUpdateReceiver(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        this.activity.messageHandler.sendEmptyMessageDelayed
                (MainActivityHandler.WHAT_RELOAD,
                        1000L);
    }

}
