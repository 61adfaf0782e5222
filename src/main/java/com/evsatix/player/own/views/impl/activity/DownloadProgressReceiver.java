/*
 * Handles download-progress broadcasts by passing the reported task to the download screen's pager
 * fragments and refreshing that screen's statistics. It reads and writes the activity's
 * adRequestTime field, which rate-limits refreshes for tasks in state 3. Every other state
 * refreshes on each broadcast.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evsatix.player.own.contract.ControlView;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;

/**
 * Receiver notified of download progress events.
 * 
 */
class DownloadProgressReceiver extends BroadcastReceiver {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new DownloadProgressReceiver.
     *
     * @param activity calling activity.
     */
    DownloadProgressReceiver(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.i(this.activity.tag, "receiveBroadCast");
        // Broadcasts with any other action are ignored.
        if ("HTTP_UPDATE_PROGRESS".equals(intent.getAction())) {
            // The intent must carry a TaskInfoEntity under "data", because getState is called on
            // it later without a null check.
            final TaskInfoEntity taskInfo = (TaskInfoEntity) intent.getSerializableExtra("data");
            this.activity.updateFragments(
                    this.activity.viewPager, this.activity.pagerAdapter, taskInfo, null);
            final long currentTime = System.currentTimeMillis();
            final long elapsed = currentTime - this.activity.adRequestTime;
            // Refreshes in state 3 are throttled. Take adRequestTime 1000 and refreshIntervalMs
            // 5000: a broadcast at 4000 has elapsed 3000 and is skipped, while one at 7000 has
            // elapsed 6000, refreshes, and moves adRequestTime to 7000.
            if (taskInfo.getState() == 3) {
                if (elapsed >= this.activity.refreshIntervalMs) {
                    this.activity.refreshDownloadStats(taskInfo);
                    this.activity.adRequestTime = currentTime;
                }
            } else {
                this.activity.refreshDownloadStats(taskInfo);
            }
            if (taskInfo.getState() == -3 || taskInfo.getState() == -2) {
                ((ControlView) this.activity.presenter).showProgress();
                ((ControlView) this.activity.presenter).hideProgress();
            }
        }
    }

}
