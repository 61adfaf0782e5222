package com.evsatix.player.own.views.impl.activity;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

/**
 * Handler that refreshes the banner ad.
 * 
 */
class RefreshMessageHandler extends ActivityHandler {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new RefreshMessageHandler.
     *
     * @param activity caller activity.
     * @param self     activity the handler is bound to.
     */
    RefreshMessageHandler(final DownLoadMainActivity activity, final Activity self) {
        super(self);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(final Message msg) {
        super.dispatchMessage(msg);
        if (msg.what == 1001) {
            this.activity.loadBanner();
        }
    }

}
