package com.evsatix.player.utils;

import com.evsatix.downloader.model.DownloadTask;

import java.util.Comparator;

/**
 * Download tasks newest first (task ids grow as tasks are added).
 */
public class FileSortComparator implements Comparator<DownloadTask> {

    @Override
    public int compare(DownloadTask o1, DownloadTask o2) {
        return Integer.compare(o2.getId(), o1.getId());
    }
}
