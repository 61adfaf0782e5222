/*
 * Message handler tied to the search-results activity. After the base handling, it shows the
 * banner whenever a message's what code is 1001.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.os.Message;

class ActivityHandler extends com.evsatix.player.common.ActivityHandler {
    final SearchResultActivity activity;

    ActivityHandler(SearchResultActivity mActivity, Activity activity) {
        super(activity);
        this.activity = mActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        if (msg.what == 1001) {
            activity.showBanner();
        }
    }
}
