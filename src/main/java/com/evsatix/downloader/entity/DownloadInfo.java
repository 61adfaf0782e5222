/*
 * Holds one download's settings and its live progress. Callers get it from the manager, chain the
 * fluent setters, then call start, which passes this object to the manager's enqueue and returns
 * the id that call yields. The configuration setters return this for chaining. The volatile fields
 * (size, bytes so far, status, speed, paused) are written while the task runs and read from other
 * threads without locking.
 */
package com.evsatix.downloader.entity;

import com.evsatix.downloader.core.DownloadListener;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.util.DocumentUtil;

/**
 * 一次下载的参数与运行信息，由 DownloadManager2.newTask 创建
 */
public class DownloadInfo {
    /**
     * Fixed at construction; start depends on it to enqueue the task.
     */
    private final DownloadManager2 manager;
    private int id;
    private String title;
    private String url;
    private String path;
    private int pathType;
    private String pathUri;
    private String fileId;
    private String destFileId;
    private String thumbnailUrl;
    /**
     * Both timeouts default to 10000 and the progress interval to 1000 unless the matching setter
     * runs before start.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private Object tag;
    private int progressInterval = 1000;
    private boolean overwrite;
    private int retryCount;
    /**
     * Starts as an empty anonymous listener, so getListener returns a usable object when none is
     * set; setListener(null) replaces it with null.
     */
    private DownloadListener listener = new DownloadListener() {
    };
    /**
     * Volatile, so a write from the downloading thread is seen by a later read on another thread;
     * it gives no atomic read-modify-write.
     */
    private volatile long fileSize;
    private volatile long soFarBytes;
    private volatile byte status;
    private volatile int speed;
    private volatile boolean paused;

    public DownloadInfo(DownloadManager2 manager, String title) {
        this.manager = manager;
        this.title = title;
    }

    public DownloadInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadInfo setPathType(int pathType) {
        this.pathType = pathType;
        return this;
    }

    public DownloadInfo setPathUri(String pathUri) {
        this.pathUri = pathUri;
        return this;
    }

    public DownloadInfo setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public DownloadInfo setDestFileId(String destFileId) {
        this.destFileId = destFileId;
        return this;
    }

    public DownloadInfo setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public DownloadInfo setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public DownloadInfo setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public DownloadInfo setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadInfo setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
        return this;
    }

    public DownloadInfo setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
        return this;
    }

    public DownloadInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadInfo setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 加入下载队列，返回任务 id
     */
    public int start() {
        // Returns whatever id the manager's enqueue returns; calling it twice passes the same
        // object to enqueue twice.
        return manager.enqueue(this);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        // Falls back to the last segment of path when no title was given, e.g.
        // "/sdcard/Download/a.mp4" gives "a.mp4"; with both null the result is null.
        return title != null ? title : DocumentUtil.getFileName(path);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getPathType() {
        return pathType;
    }

    public String getPathUri() {
        return pathUri;
    }

    public String getFileId() {
        return fileId;
    }

    public String getDestFileId() {
        return destFileId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public void setSoFarBytes(long soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    /**
     * 下载速度 KB/s
     */
    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Only the flag is stored; nothing here stops a running transfer.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
