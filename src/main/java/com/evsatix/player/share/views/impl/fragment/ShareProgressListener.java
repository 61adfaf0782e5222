/*
 * Shows the share speed panel while a transfer reports progress, writing the task's speed as a
 * formatted size per second, and hides the panel once the watcher reports completion.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

import com.evsatix.fileshare.core.TransferTask;
import com.evsatix.fileshare.core.TransferWatcher;
import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.sender.SenderTask;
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
        if (t == null) {
            return;
        }
        fragment.llShareSpeed.setVisibility(View.VISIBLE);
        // Receive speed is used as is, while sender speed is multiplied by 1024 before formatting;
        // any task that is not a ReceiveHandle is cast to SenderTask.
        long speed = t instanceof ReceiveHandle ? ((ReceiveHandle) t).getSpeed() : ((SenderTask) t).getSpeed() * 1024L;
        fragment.shareSpeed.setText(DurationFormatter.formatSize(speed) + "/s");
    }
}
