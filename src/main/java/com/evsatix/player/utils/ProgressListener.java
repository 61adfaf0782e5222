/*
 * Turns downloader lifecycle callbacks into progress broadcasts on the owning DownloadUtil,
 * tagging each with a byte status: 1 pending, 2 connected, 3 progress, -1 error, -2 paused, -3
 * completed. Each override calls the superclass first, then forwards total and done bytes. Error
 * and completion instead pass 0 as total and the bytes downloaded so far as done. Pausing also
 * removes the task from the owner, and completion starts video detection, a media scan and, if
 * notifications are enabled, a completed notification.
 */
package com.evsatix.player.utils;

import com.bfmovies.R;
import com.evsatix.downloader.core.DownloadListener;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.player.player.util.VideoDetectThread;

class ProgressListener extends DownloadListener {
    final DownloadUtil owner;

    ProgressListener(DownloadUtil downloadUtil) {
        owner = downloadUtil;
    }

    @Override
    protected void onPending(DownloadInfo downloadInfo, long total, long done) {
        super.onPending(downloadInfo, total, done);
        owner.sendProgressBroadcast(downloadInfo, total, done, (byte) 1, 0);
    }

    @Override
    protected void onProgress(DownloadInfo downloadInfo, long total, long done) {
        super.onProgress(downloadInfo, total, done);
        owner.sendProgressBroadcast(downloadInfo, total, done, (byte) 3, 0);
    }

    @Override
    protected void onError(DownloadInfo downloadInfo, Throwable e) {
        final int errorCode;
        super.onError(downloadInfo, e);
        // Stays 0 when the throwable has no message, so the broadcast then carries error code 0;
        // otherwise the owner maps the message and task id to a code.
        int connectionError = 0;
        if (e.getMessage() != null) {
            connectionError = owner.handleConnectionError(e.getMessage(), downloadInfo.getId());
        }
        errorCode = connectionError;
        owner.sendProgressBroadcast(downloadInfo, 0, downloadInfo.getSoFarBytes(), (byte) -1, errorCode);
    }

    @Override
    protected void onConnected(DownloadInfo downloadInfo, String filepath, boolean isCreate,
                     long total, long done) {
        super.onConnected(downloadInfo, filepath, isCreate, total, done);
        owner.sendProgressBroadcast(downloadInfo, total, done, (byte) 2, 0);
    }

    @Override
    protected void onPaused(DownloadInfo downloadInfo, long total, long done) {
        super.onPaused(downloadInfo, total, done);
        owner.sendProgressBroadcast(downloadInfo, total, done, (byte) -2, 0);
        // The task is dropped from the owner only after its paused state has been broadcast.
        owner.removeTask(downloadInfo.getId());
    }

    @Override
    protected void onCompleted(DownloadInfo downloadInfo) {
        super.onCompleted(downloadInfo);
        owner.sendProgressBroadcast(downloadInfo, 0, downloadInfo.getSoFarBytes(), (byte) -3, 0);
        VideoDetectThread.startDetect(downloadInfo.getPath(), downloadInfo.getFileId(), null);
        owner.scanMediaFile(downloadInfo);
        if (owner.isNotificationEnabled()) {
            owner.showCompletedNotification(downloadInfo.getId(),
                    downloadInfo.getTitle(), owner.context.getString(R.string.download_completed));
        }
    }

    @Override
    protected void onWarn(DownloadInfo downloadInfo) {
        super.onWarn(downloadInfo);
    }

}
