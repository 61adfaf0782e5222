/*
 * Transfer watcher for the main share screen that shows the speed row and its text whenever
 * progress arrives for a task, and hides the row when finsh is called.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

import com.evsatix.fileshare.core.TransferTask;
import com.evsatix.fileshare.core.TransferWatcher;
import com.evsatix.player.utils.DurationFormatter;

class ShareProgressListener implements TransferWatcher.Watcher {

    final ShareMainFragment fragment;

    ShareProgressListener(ShareMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finsh() {
        fragment.llShareSpeed.setVisibility(View.GONE);
    }

    @Override
    public void progress(TransferTask t, int mask) {
        // A null task is ignored and leaves the row as it is.
        if (t == null) {
            return;
        }
        fragment.llShareSpeed.setVisibility(View.VISIBLE);
        // The text is formatSize of getPriority() times 1024, plus "/s"; for a priority of 5,
        // formatSize receives 5120.
        fragment.shareSpeed.setText(DurationFormatter.formatSize(t.getPriority() * 1024) + "/s");
    }
}
