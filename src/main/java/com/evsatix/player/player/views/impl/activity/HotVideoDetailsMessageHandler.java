/*
 * Activity-bound handler for the hot video details screen. Message 1001 calls loadBottomBanner on
 * the activity; every other message code is passed over.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

class HotVideoDetailsMessageHandler extends ActivityHandler {
    final HotVideoDetailsActivity activity;

    HotVideoDetailsMessageHandler(HotVideoDetailsActivity activity, Activity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The superclass dispatch runs first, so whatever ActivityHandler does with the message
        // happens before the banner reload.
        super.dispatchMessage(msg);
        int i = msg.what;
        switch (i) {
            // reload the bottom banner ad
            case 1001:
                activity.loadBottomBanner();
                break;
        }
    }
}
