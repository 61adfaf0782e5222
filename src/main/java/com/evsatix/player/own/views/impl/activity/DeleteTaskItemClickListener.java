/*
 * Toggles the selected flag of a download task when its row is tapped in
 * DownLoadDeleteTaskActivity, then redraws the list and lets the activity refresh its selection
 * state.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.downloader.model.DownloadTask;

/**
 * Item click listener.
 * 
 */
class DeleteTaskItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    final DownLoadDeleteTaskActivity activity;

    /**
     * Constructs a new item click listener.
     *
     * @param activity calling activity.
     */
    DeleteTaskItemClickListener(final DownLoadDeleteTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleSelection(final View view, final int position) {
        try {
            // The cast expects every entry of tasks to be a DownloadTask; an out-of-range position
            // or wrong type goes to the catch below, which only prints the stack trace.
            final DownloadTask downloadTask = (DownloadTask) this.activity.tasks.get(position);
            downloadTask.setSelected(downloadTask.isSelected()
                    ? false : true);
            // Every row is redrawn, not just the tapped one, and updateSelectionState runs only
            // after the flag has changed.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.updateSelectionState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
