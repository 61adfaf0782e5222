/*
 * Represents one node of a torrent's file listing as a tree. Each entity holds a list of child
 * entities, a selection flag and a depth, alongside its file size, date, name, type and parent
 * path. Selection and depth are plain mutable state for callers building a selectable tree, and
 * this class does not pass a selection on to children. Parceling goes through
 * TorrentEntityCreator, exposed as CREATOR, and carries only the five file fields, in a fixed
 * order that the Parcel constructor repeats.
 */
package com.evsatix.player.own.models.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TorrentEntity implements Parcelable {

    public static final String FILE_SIZE = "fileSize";
    public static final String DATE = "date";
    public static final String FILE_NAME = "fileName";
    public static final String FILE_TYPE = "fileType";
    public static final boolean DEFAULT_SELECTED = false;
    public static final String PARENT_PATH = "parentPath";
    public static final String LIST_TORRENT_ENTITY_KEY = "listtorrententity";

    public static final Creator<TorrentEntity> CREATOR = new TorrentEntityCreator();


    public TorrentEntity() {
    }

    /**
     * Starts as an empty list, so getChildren returns null only after setChildren(null);
     * setChildren replaces the reference rather than copying the list.
     */
    private List<TorrentEntity> children = new ArrayList<>();
    /**
     * Starts at DEFAULT_SELECTED, which is false.
     */
    private boolean isSelected = DEFAULT_SELECTED;
    public List<TorrentEntity> getChildren() {
        return children;
    }

    public void setChildren(List<TorrentEntity> children) {
        this.children = children;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    private long fileSize;

    private long date;

    private String fileName;

    private String fileType;

    private String parentPath;

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getParentPath() {
        return this.parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defaults to 0; neither constructor sets it.
     */
    private int depth;

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field. children, isSelected and
        // depth are not written, so an unparceled entity holds an empty child list, false and 0.
        dest.writeLong(this.fileSize);
        dest.writeLong(this.date);
        dest.writeString(this.fileName);
        dest.writeString(this.fileType);
        dest.writeString(this.parentPath);
    }

    public TorrentEntity(Parcel in) {
        this.fileSize = in.readLong();
        this.date = in.readLong();
        this.fileName = in.readString();
        this.fileType = in.readString();
        this.parentPath = in.readString();
    }

    @Override
    public String toString() {
        // Includes isSelected but not children or depth, so printing a node does not walk its
        // subtree.
        return "TorrentEntity{" +
                "fileSize=" + fileSize +
                ", date=" + date +
                ", fileName='" + fileName + '\'' +
                ", fileType='" + fileType + '\'' +
                ", isSelected=" + isSelected +
                ", parentPath='" + parentPath + '\'' +
                '}';
    }
}
