/*
 * Media entry whose getters fall back to derived values: path falls back to data, displayName to
 * bucketDisplayName, and file name and title are taken from the path when unset. Alias getters and
 * setters share these same fields, so one stored value answers to every name, and setPath and
 * setBucketDisplayName keep both members of each pair equal.
 */
package com.evsatix.player.base.database.model.entity;

import com.evsatix.player.base.data.db.entity.VideoItem;
import com.evsatix.player.base.database.DaoEntity;

import org.apache.commons.io.FilenameUtils;

public abstract class MediaItem extends DaoEntity implements VideoItem {
    protected String path;
    protected String data;
    protected String displayName;
    protected String bucketDisplayName;
    protected String title;
    protected String fileName;
    protected long duration;
    protected long playTime;

    public String getPath() {
        return path != null ? path : data;
    }

    public void setPath(String path) {
        this.path = this.data = path;
    }

    public String getData() {
        return getPath();
    }

    public String getFilePath() {
        return getPath();
    }

    /**
     * For example, a path of /sdcard/Movies/a.mp4 gives a.mp4 while fileName is null.
     */
    public String getFileName() {
        return fileName != null ? fileName : FilenameUtils.getName(getPath());
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getKey() {
        return getPath();
    }

    public String getDisplayName() {
        return displayName != null ? displayName : bucketDisplayName;
    }

    public String getBucketDisplayName() {
        return getDisplayName();
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.displayName = this.bucketDisplayName = bucketDisplayName;
    }

    /**
     * The same path gives the title a, the file name without its extension.
     */
    public String getTitle() {
        return title != null ? title : FilenameUtils.getBaseName(getPath());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return getTitle();
    }

    public void setName(String name) {
        setTitle(name);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Play time, play position and resume position all read and write the single playTime field.
     */
    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getPlayPosition() {
        return playTime;
    }

    public void setPlayPosition(long playPosition) {
        this.playTime = playPosition;
    }

    public long getResumePosition() {
        return playTime;
    }
}
