/*
 * Passes a row tap to the adapter's itemClickListener with the position and task captured at bind
 * time, so the listener must be set before taps arrive.
 */
package com.evsatix.player.own.views.adapter;

import android.view.View;

import com.evsatix.downloader.model.DownloadTask;

class ItemClickHandler implements View.OnClickListener{

    final int position;
    final DownloadTask task;
    final DownloadIngAdapter adapter;


    ItemClickHandler(DownloadIngAdapter adapter,int position, DownloadTask task) {
        this.adapter=adapter;
        this.position = position;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, task);
    }
}
