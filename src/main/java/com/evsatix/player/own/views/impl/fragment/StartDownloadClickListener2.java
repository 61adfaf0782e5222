/*
 * Confirm action of a dialog tied to one row of the downloading adapter. It starts the task when
 * write permission and space for both the file size and the remaining bytes are available, then
 * sets the row's start/pause view to pause. Unlike ResumeCellularDialogListener it does not call
 * checkNetwork.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.Manifest;
import android.view.View;

import com.bfmovies.R;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.own.views.adapter.DownloadIngAdapter;
import com.evsatix.player.utils.DownloadUtil;

/**
 * 从流量确认按钮事件
 *
 */
class StartDownloadClickListener2 implements View.OnClickListener {

    final DownLoadAllFragment fragment;
    final DownloadTask task;
    final DownloadIngAdapter.DownloadIngViewHolder holder;

    StartDownloadClickListener2(DownLoadAllFragment fragment, DownloadTask task, DownloadIngAdapter.DownloadIngViewHolder holder) {
        this.fragment = fragment;
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, fragment.getContext())
                && DownloadUtil.hasEnoughSpace(task.getFileSize())){
            // Remaining bytes are total minus so far, e.g. 800 total with 300 done checks for 500.
            if(DownloadUtil.hasEnoughSpace(task.getTotalBytes() - task.getSoFarBytes())){
                DownLoadAllFragment.startDownloadTask(fragment, task);
                holder.startPauseView.setText(fragment.getContext().getString(R.string.pause));
                // Only seeOrder-2 tasks post the download-count event; seeOrder is not reset here.
                if(task.getSeeOrder() == 2){
                    RxBus.get().post("selecte_download_count", new EventStartDownload(true));
                }
            }
        }
        // The dialog is dismissed on every click, including when a check fails and nothing starts.
        fragment.confirmDialog.dismiss();
    }
}
