/*
 * Decides what a tap on a DownloadingAdapter row's button does, using the status DownloadManager2
 * reports at click time for the task's id and path. Tasks with sub-status 2, and statuses -2 and
 * -1, are passed to the adapter's listener. Statuses 0, 2, 3, 5 and 6 pause the task, and status 1
 * pauses only when DownloadInfoManager has a record for it. When pausing, it writes the button and
 * speed text straight into the captured views and sets the task's state to 0, without waiting for
 * a rebind. Any other status makes the tap do nothing.
 */
package com.evsatix.player.own.views.adapter;

import android.view.View;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.model.DownloadTask;

class DownloadingClickListener implements View.OnClickListener {
    final DownloadingAdapter adapter;
    final DownloadTask task;
    final ViewHolder holder;
    final TextView statusView;
    final TextView speedView;

    DownloadingClickListener(DownloadingAdapter adapter, DownloadTask task, ViewHolder holder, TextView statusView, TextView speedView) {
        this.adapter = adapter;
        this.task = task;
        this.holder = holder;
        this.statusView = statusView;
        this.speedView = speedView;
    }

    @Override
    public void onClick(View v) {
        // The status is fetched fresh rather than taken from the bound task, so a row bound
        // earlier still acts on the manager's current state.
        byte status = DownloadManager2.getInstance().getStatus(task.getId(), task.getPath());
        // This check comes before the switch, so a removed local file always goes to the listener
        // whatever the status is.
        if (task.getSubStatus() == 2) {
            adapter.listener.onAction(task, holder);
        } else {
            switch (status) {
                case -2:
                case -1:
                    adapter.listener.onAction(task, holder);
                    break;
                case 1:
                    // Status 1 is paused only if a DownloadInfo record exists for the id.
                    // Otherwise the decision is left to the listener.
                    if (DownloadInfoManager.getInstance().getDownloadInfo(task.getId()) != null) {
                        //暂停当前任务
                        statusView.setText(adapter.context.getString(R.string.download_status_download));
                        DownloadManager2.getInstance().pause(task.getId());
                        speedView.setText(adapter.context.getString(R.string.download_paused));
                        task.setState(0);
                    } else {
                        adapter.listener.onAction(task, holder);
                    }
                    break;
                case 0:
                case 2:
                case 3:
                case 5:
                case 6:
                    // Same steps as the status 1 pause: relabel the button, pause by id, show
                    // paused, and set the task's state to 0.
                    statusView.setText(adapter.context.getString(R.string.download_status_download));
                    DownloadManager2.getInstance().pause(task.getId());
                    speedView.setText(adapter.context.getString(R.string.download_paused));
                    task.setState(0);
                    break;
            }
        }
    }
}
