/*
 * Opens the fragment's detail HUD for the tapped finished download with a
 * DownloadedDetailListener. It marks the HUD as a download task with its id, enables the download
 * button and lets the fragment refresh the detail if it matches.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.bean.SearchVideoBean;

/**
 * 下载完成列表项点击
 *
 */
class DownloadedItemClickListener implements RecyclerAdapter.ItemClickListener{

    final DownLoadedFragment fragment;

    DownloadedItemClickListener(DownLoadedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any exception, such as a position outside downloadTasks or an element that is not a
        // DownloadTask, is printed and swallowed, so the HUD may be left partly set up.
        try {
            DownloadTask task = (DownloadTask) fragment.downloadTasks.get(position);
            fragment.playDetailHud.show(task.getVideoData(), 4, SearchVideoBean.LOCATION_DOWNLOAD, new DownloadedDetailListener(this, task));
            fragment.playDetailHud.setDownloadTaskId(task.getId());
            fragment.playDetailHud.setDownloadTask(true);
            fragment.playDetailHud.getDownloadBtn().setEnabled(true);
            fragment.refreshDetailIfMatch(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
