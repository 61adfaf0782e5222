/*
 * Timer task that re-adds a batch of downloads to the owning DownloadUtil. It proceeds only if
 * DownloadManager2's checkTask returns true for taskId and the array is non-null and non-empty.
 * For each DownloadInfo it copies the URL, path type, path, path URI, file ids, thumbnail and size
 * into a new DownloadParamsEntity and passes it to addTask with 2.
 */
package com.evsatix.player.utils;

import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;

import java.util.TimerTask;

class SyncTask extends TimerTask {
    final DownloadUtil owner;
    final int taskId;
    final DownloadInfo[] tasks;

    SyncTask(DownloadUtil downloadUtil, int id, DownloadInfo[] downloadInfos) {
        owner = downloadUtil;
        taskId = id;
        tasks = downloadInfos;
    }

    @Override
    public void run() {
        if (DownloadManager2.getInstance().checkTask(taskId) && tasks != null && tasks.length > 0) {
            for (int i = 0; i < tasks.length; i++) {
                DownloadInfo mDownloadInfo = tasks[i];
                DownloadParamsEntity dpe = new DownloadParamsEntity();
                dpe.setDownloadUrl(mDownloadInfo.getUrl());
                dpe.setDownloadPathType(mDownloadInfo.getPathType());
                dpe.setFileId(mDownloadInfo.getFileId());
                dpe.setLocalPath(mDownloadInfo.getPath());
                dpe.setPathUri(mDownloadInfo.getPathUri());
                dpe.setDestFileId(mDownloadInfo.getDestFileId());
                dpe.setThumbnailUrl(mDownloadInfo.getThumbnailUrl());
                dpe.setFileSize(mDownloadInfo.getFileSize());
                // Each entity is added on its own, so an array of three entries yields three
                // addTask calls.
                owner.addTask(dpe, 2);
            }
        }
    }

}
