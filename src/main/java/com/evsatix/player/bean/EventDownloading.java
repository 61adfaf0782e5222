/*
 * Carries either a refresh flag or a list of download tasks, depending on which constructor is
 * used.
 */
package com.evsatix.player.bean;

import com.evsatix.downloader.model.DownloadTask;

import java.util.List;

public class EventDownloading {

    private boolean isRefresh;

    public EventDownloading(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * This constructor leaves isRefresh false, and the other one leaves the list null.
     */
    public EventDownloading(List<DownloadTask> downloadModelList) {
        this.downloadModelList = downloadModelList;
    }

    public List<DownloadTask> downloadModelList;

    public boolean isRefresh() {
        return isRefresh;
    }

    public static final String ADD = "add";

    public static final String DOWNLOADING_AVERAGE_SPEED = "downloading_average_speed";
}
