/*
 * Transfer watcher that mirrors progress into the activity's quickNum view. Each progress callback
 * shows the view, and finsh hides it again.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.fileshare.core.TransferTask;
import com.evsatix.fileshare.core.TransferWatcher;

class ProgressListener implements TransferWatcher.Watcher {
    final ShareFileActivityNew activity;

    ProgressListener(ShareFileActivityNew e) {
        activity = e;
    }

    @Override
    public void finsh() {
        activity.quickNum.setVisibility(View.GONE);
    }

    @Override
    public void progress(TransferTask task, int percent) {
        activity.quickNum.setVisibility(View.VISIBLE);
        // The raw percent is shown with no sign; for example, 42 becomes the text "42".
        activity.quickNum.setText(String.valueOf(percent));
    }


}
