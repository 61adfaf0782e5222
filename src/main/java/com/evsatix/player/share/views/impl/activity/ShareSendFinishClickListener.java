/*
 * Click handler that finishes the send activity and then calls reportExit. finish only schedules
 * teardown, so reportExit still runs on a live activity.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ShareSendFinishClickListener implements View.OnClickListener {
    final ShareSendActivityNew activity;

    ShareSendFinishClickListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.reportExit();
    }
}
