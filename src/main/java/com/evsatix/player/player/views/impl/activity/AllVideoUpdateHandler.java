/*
 * Activity handler that calls the activity's initBus when message 10014 arrives, after normal
 * dispatch.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

class AllVideoUpdateHandler extends ActivityHandler {
    final AllVideoActivity activity;

    /**
     * The first activity is kept for initBus; the second goes to the base handler.
     */
    AllVideoUpdateHandler(AllVideoActivity activity, Activity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Base dispatch runs first, so its handling finishes before initBus.
        super.dispatchMessage(msg);
        if (msg.what == 10014) {
            activity.initBus();
        }
    }
}
