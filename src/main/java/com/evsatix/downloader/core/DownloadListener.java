/*
 * Each hook only writes a debug line when DownloadConfig.enableLog is set, so subclasses override
 * just the events they need. Hooks run on the thread that made the change: the caller's thread for
 * pending, warn and the pause of a waiting task, and the download thread for the rest.
 */
package com.evsatix.downloader.core;

import android.util.Log;

import com.evsatix.downloader.config.DownloadConfig;
import com.evsatix.downloader.entity.DownloadInfo;

/**
 * 下载回调，在下载线程中调用
 */
public abstract class DownloadListener {
    private static final String TAG = "Downloader";

    private static void log(String event, DownloadInfo info, long total, long done) {
        if (DownloadConfig.enableLog) {
            Log.d(TAG, event + " id=" + info.getId() + " " + done + "/" + total + " " + info.getPath());
        }
    }

    protected void onPending(DownloadInfo info, long total, long done) {
        log("pending", info, total, done);
    }

    protected void onConnected(DownloadInfo info, String path, boolean isCreate, long total, long done) {
        // isCreate is true when the transfer starts from byte 0 rather than resuming.
        log("connected", info, total, done);
    }

    protected void onProgress(DownloadInfo info, long total, long done) {
        log("progress", info, total, done);
    }

    protected void onPaused(DownloadInfo info, long total, long done) {
        log("paused", info, total, done);
    }

    protected void onCompleted(DownloadInfo info) {
        log("completed", info, info.getFileSize(), info.getSoFarBytes());
    }

    protected void onError(DownloadInfo info, Throwable e) {
        log("error " + e, info, info.getFileSize(), info.getSoFarBytes());
    }

    protected void onWarn(DownloadInfo info) {
        log("warn: already running", info, info.getFileSize(), info.getSoFarBytes());
    }
}
