package com.evsatix.player.own.views.impl.activity;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

/**
 * Handler that refreshes the banner ad on every message.
 * 
 */
class AlwaysRefreshMessageHandler extends ActivityHandler {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new AlwaysRefreshMessageHandler.
     *
     * @param activity caller activity.
     * @param self     activity the handler is bound to.
     */
    AlwaysRefreshMessageHandler(final DownLoadMainActivity activity, final Activity self) {
        super(self);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(final Message msg) {
        super.dispatchMessage(msg);
        this.activity.loadBanner();
    }

}
