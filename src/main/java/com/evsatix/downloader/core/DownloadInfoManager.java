/*
 * DownloadManager2 registers an info when it enqueues it and drops it when the runner finishes or
 * when a waiting task is paused or deleted; a live entry blocks a second enqueue under the same
 * id.
 */
package com.evsatix.downloader.core;

import com.evsatix.downloader.entity.DownloadInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 等待中与正在下载的任务信息
 */
public class DownloadInfoManager {
    private static final DownloadInfoManager instance = new DownloadInfoManager();
    private final Map<Integer, DownloadInfo> infos = new LinkedHashMap<>();

    public static DownloadInfoManager getInstance() {
        return instance;
    }

    public synchronized DownloadInfo getDownloadInfo(int id) {
        return infos.get(id);
    }

    public DownloadInfo getInfo(int id) {
        return getDownloadInfo(id);
    }

    public synchronized DownloadInfo[] getAll() {
        return infos.values().toArray(new DownloadInfo[0]);
    }

    synchronized void put(DownloadInfo info) {
        infos.put(info.getId(), info);
    }

    synchronized void remove(DownloadInfo info) {
        // Drops the entry only if it still maps to this info, by equals.
        infos.remove(info.getId(), info);
    }
}
