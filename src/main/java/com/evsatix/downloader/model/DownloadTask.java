/*
 * Stores one entry of the download list as plain fields, built either with no arguments or from a
 * DownloadInfo. Many getters and setters are aliases over one field, so for example getName,
 * getTitle and getFileName all read name, and getSoFarBytes, getProgress and getDownloaded all
 * read soFarBytes. The speed, during and selected fields hold display state only and are marked
 * transient, so serializers that honor the keyword leave them out and they come back empty after a
 * reload.
 */
package com.evsatix.downloader.model;

import com.evsatix.downloader.entity.DownloadInfo;

/**
 * 下载列表中的任务记录（保存在本地，重启后仍在）
 */
public class DownloadTask {
    private int id;
    private String name;
    private String url;
    private String path;
    private int pathType;
    private String pathUri;
    private String fileId;
    private String destFileId;
    private String thumbnailUrl;
    private String torrentInfo;
    private byte status;
    private int subStatus;
    private int seeOrder;
    private long totalBytes;
    private long soFarBytes;
    private transient String speed;
    private transient String during;
    private transient boolean selected;

    public DownloadTask() {
    }

    /**
     * Copies identity and location fields from info; status, sub-status, sizes and seeOrder keep
     * their zero defaults until set, and name takes info's title, which falls back to the path's
     * file name.
     */
    public DownloadTask(DownloadInfo info) {
        id = info.getId();
        name = info.getTitle();
        url = info.getUrl();
        path = info.getPath();
        pathType = info.getPathType();
        pathUri = info.getPathUri();
        fileId = info.getFileId();
        destFileId = info.getDestFileId();
        thumbnailUrl = info.getThumbnailUrl();
    }

    public int getId() {
        return id;
    }

    public int getTaskId() {
        return id;
    }

    /**
     * Returns the id, the same value as getId.
     */
    public int getType() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getFileName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getSavePath() {
        return path;
    }

    public String getFilePath() {
        return path;
    }

    public int getPathType() {
        return pathType;
    }

    public int getDownloadPathType() {
        return pathType;
    }

    public String getPathUri() {
        return pathUri;
    }

    public String getFileId() {
        return fileId;
    }

    public String getDetailId() {
        return fileId;
    }

    public String getVideoData() {
        return fileId;
    }

    public String getVideoBean() {
        return fileId;
    }

    public String getDestFileId() {
        return destFileId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getIconUrl() {
        return thumbnailUrl;
    }

    public String getTorrentInfo() {
        return torrentInfo;
    }

    public byte getStatus() {
        return status;
    }

    public byte getState() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setState(int state) {
        // Narrows to byte, so only values in -128..127 survive unchanged; 300 becomes 44 (300 -
        // 256).
        this.status = (byte) state;
    }

    /**
     * 0 正常，2 本地文件已删除，其余为 DownloadStatus 中的错误码
     */
    public int getSubStatus() {
        return subStatus;
    }

    public int getSourceType() {
        return subStatus;
    }

    public int getLocalStatus() {
        return subStatus;
    }

    public int getListType() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * 2 为预约追看的任务
     */
    public int getSeeOrder() {
        return seeOrder;
    }

    public int getDownloadFrom() {
        return seeOrder;
    }

    public void setSeeOrder(int seeOrder) {
        this.seeOrder = seeOrder;
    }

    /**
     * getFileSize and getTotal keep the full long; the int-returning variants below narrow it.
     */
    public long getFileSize() {
        return totalBytes;
    }

    public long getTotal() {
        return totalBytes;
    }

    /**
     * Narrows the long total to int; sizes up to 2147483647 bytes come through unchanged, larger
     * ones keep only the low 32 bits, e.g. 4294967296 becomes 0.
     */
    public int getTotalBytes() {
        return (int) totalBytes;
    }

    public int getTotalSize() {
        return (int) totalBytes;
    }

    public int getTotalLength() {
        return (int) totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setTotal(long total) {
        this.totalBytes = total;
    }

    public long getDownloaded() {
        return soFarBytes;
    }

    /**
     * Same int narrowing as getTotalBytes; getDownloaded returns the full long value.
     */
    public int getSoFarBytes() {
        return (int) soFarBytes;
    }

    public int getDownloadedBytes() {
        return (int) soFarBytes;
    }

    public int getProgress() {
        return (int) soFarBytes;
    }

    public int getCompletedLength() {
        return (int) soFarBytes;
    }

    public void setSoFarBytes(long soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public void setDownloaded(long downloaded) {
        this.soFarBytes = downloaded;
    }

    /**
     * 速度 KB/s
     */
    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpeed(int speed) {
        // Stores the decimal form, e.g. 512 becomes "512", in the same field that setSpeed(String)
        // and setPriority write.
        this.speed = String.valueOf(speed);
    }

    /**
     * Writes the speed field, so getSpeed returns the value passed here.
     */
    public void setPriority(String speed) {
        this.speed = speed;
    }

    /**
     * 剩余时间
     */
    public String getLeftTime() {
        return during;
    }

    public String getRemainTime() {
        return during;
    }

    /**
     * Read back by both getLeftTime and getRemainTime.
     */
    public void setDuring(String during) {
        this.during = during;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
