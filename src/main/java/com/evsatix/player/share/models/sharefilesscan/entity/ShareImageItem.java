/*
 * Holds one shareable image file (name, byte size, path, selection flag, send type and an optional
 * group) and carries it through an Android Parcel. writeToParcel and the protected Parcel
 * constructor must handle the same five fields in the same order, and CREATOR routes unparcelling
 * through ShareImageItemCreator to that constructor. Identity is the path alone, so equals and
 * hashCode agree when items sit in sets or map keys.
 */
package com.evsatix.player.share.models.sharefilesscan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.bean.IShareFile;

public class ShareImageItem implements Parcelable, IShareFile {
    private String fileName;
    private long size;
    private String path;
    private ShareImageGroup group;
    public boolean selected;
    /**
     * Starts at 4 and keeps that value unless setSendType or the Parcel constructor replaces it.
     */
    private int sendType = 4;

    public ShareImageItem() {

    }

    public ShareImageItem(String fileName, long size, String path) {
        this.fileName = fileName;
        this.size = size;
        this.path = path;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int getSendType() {
        return sendType;
    }

    @Override
    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Creator<ShareImageItem> CREATOR = new ShareImageItemCreator();

    protected ShareImageItem(Parcel in) {
        fileName = in.readString();
        size = in.readLong();
        path = in.readString();
        sendType = in.readInt();
        // Any nonzero byte reads as selected, matching the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ShareImageGroup getGroup() {
        return group;
    }

    public void setGroup(ShareImageGroup group) {
        this.group = group;
    }

    /**
     * The group is not written, so a copy rebuilt from this parcel has a null group.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeLong(size);
        dest.writeString(path);
        dest.writeInt(sendType);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShareImageItem that = (ShareImageItem) o;

        // Name, size and selection are ignored: two items with path /a.jpg but different names are
        // equal, and two items that both have null paths are equal too.
        return path != null ? path.equals(that.path) : that.path == null;

    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
