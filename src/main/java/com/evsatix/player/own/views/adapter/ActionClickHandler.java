/*
 * Handles taps on a download row's start/pause label. It asks DownloadManager2 for the current
 * status by task id and save path, then pauses the task, plays it, or hands the task and holder to
 * the adapter's actionListener. Which one happens depends on that status and on the task's source
 * type. It reads the adapter's package-private context and actionListener fields, so the listener
 * must be set before the first tap.
 */
package com.evsatix.player.own.views.adapter;

import android.Manifest;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.player.utils.DownloadUtil;

class ActionClickHandler implements View.OnClickListener{

    final DownloadTask task;
    final DownloadIngAdapter adapter;
    final DownloadIngAdapter.DownloadIngViewHolder holder;

    ActionClickHandler(DownloadIngAdapter adapter, DownloadTask task,DownloadIngAdapter.DownloadIngViewHolder holder) {
        this.adapter=adapter;
        this.task = task;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        byte status = DownloadManager2.getInstance().getStatus(task.getTaskId(), task.getSavePath());
        // Source type 2 always goes to the listener, whatever the status.
        if(task.getSourceType() == 2){
            adapter.actionListener.onTaskAction(task,holder);
            return;
        }
        switch (status) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
                // Pausing updates the row's label and speed text directly, without a rebind, and
                // sets the task's speed to 0.
                holder.startPauseView.setText(adapter.context.getString(R.string.download_status_download));
                DownloadManager2.getInstance().pause(task.getTaskId());
                holder.speedView.setText(adapter.context.getString(R.string.download_paused));
                task.setSpeed(0);
                break;
            case -3:
                // Without the write-storage permission this case does nothing.
                if( DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,adapter.context)){
                    DownloadUtil.playTask(adapter.context,task);
                }
                break;
            case 1:
                // For status 1, a stored DownloadInfo decides: with one, the task is paused as in
                // the group above; without one, the listener handles it. Any status not listed in
                // this switch has no effect.
                DownloadInfo info2 = DownloadInfoManager.getInstance().getDownloadInfo(task.getTaskId());
                if (info2 != null) {
                    holder.startPauseView.setText(adapter.context.getString(R.string.download_status_download));
                    DownloadManager2.getInstance().pause(task.getTaskId());
                    holder.speedView.setText(adapter.context.getString(R.string.download_paused));
                    task.setSpeed(0);
                } else {
                    adapter.actionListener.onTaskAction(task,holder);
                }
                break;
            case -1:
            case -2:
                adapter.actionListener.onTaskAction(task,holder);
                break;
        }
    }
}
