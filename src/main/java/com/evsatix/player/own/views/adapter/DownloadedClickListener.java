/*
 * Handles a tap on the action button of a DownloadedAdapter2 row. A task with sub-status 2 is
 * handed to the adapter's listener together with its holder. Any other task is played only when
 * write-storage permission is granted.
 */
package com.evsatix.player.own.views.adapter;

import android.view.View;

import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.utils.DownloadUtil;

class DownloadedClickListener implements View.OnClickListener {
    final DownloadedAdapter2 adapter;
    final DownloadTask task;
    final ViewHolder holder;

    DownloadedClickListener(DownloadedAdapter2 adapter, DownloadTask task, ViewHolder holder) {
        this.adapter = adapter;
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (task.getSubStatus() == 2) {
            adapter.listener.onAction(task, holder);
        } else {
            // Without the permission the tap does nothing, and no request or message is issued
            // here.
            if (DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", adapter.context)) {
                //play
                DownloadUtil.playTask(adapter.context, task);
            }
        }
    }
}
