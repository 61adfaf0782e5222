/*
 * Plain Handler holding a reference to the details activity; handleMessage defers to the base
 * Handler implementation.
 */
package com.evsatix.player.player.views.impl.activity;

import android.os.Handler;
import android.os.Message;

class HotVideoHandler extends Handler {
    final HotVideoDetailsActivity activity;
    HotVideoHandler(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int i = msg.what;

    }
}
