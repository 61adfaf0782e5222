/*
 * Handler that calls DownLoadMainActivity.reloadSubtitle when it receives WHAT_RELOAD (1000).
 * Every other message code is ignored after the base Handler processing.
 */
package com.evsatix.player.own.views.impl.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for the main activity.
 * 
 */
class MainActivityHandler extends Handler {
    static final int WHAT_RELOAD = 1000;

    final DownLoadMainActivity activity;

    /**
     * Constructs a new MainActivityHandler.
     *
     * @param activity calling activity.
     */
    MainActivityHandler(final DownLoadMainActivity activity) {
        // Handler's no-argument constructor binds this instance to the Looper of the thread that
        // creates it, so reloadSubtitle runs on that thread.
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case WHAT_RELOAD:
                this.activity.reloadSubtitle();
                break;
            default:
        }

    }
}
