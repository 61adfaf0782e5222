/*
 * Holds one shareable audio file (name, byte size, path, selection flag, send type and an optional
 * ShareImageGroup) and carries it through an Android Parcel. writeToParcel and the protected
 * Parcel constructor handle six fields in one fixed order, with the group last as a Serializable,
 * and CREATOR sends unparcelling through ShareMusicItemCreator to that constructor.
 */
package com.evsatix.player.share.models.sharefilesscan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.bean.IShareFile;

public class ShareMusicItem implements Parcelable, IShareFile {
    private String fileName;
    private long size;
    private String path;
    public boolean selected;
    private ShareImageGroup group;
    /**
     * Starts at 3 and keeps that value unless setSendType or the Parcel constructor replaces it.
     */
    private int sendType = 3;

    public ShareMusicItem() {

    }

    public ShareMusicItem(String fileName, long size, String path) {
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

    public static final Creator<ShareMusicItem> CREATOR = new ShareMusicItemCreator();

    protected ShareMusicItem(Parcel in) {
       fileName = in.readString();
       size = in.readLong();
       path = in.readString();
       sendType = in.readInt();
       // Any nonzero byte reads as selected, matching the 1 or 0 written in writeToParcel.
       selected = in.readByte() != 0;
       // Read last because writeToParcel writes it last; a null group written by writeSerializable
       // comes back null, and the cast throws ClassCastException if the stream holds another type.
       group = (ShareImageGroup) in.readSerializable();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeLong(size);
        dest.writeString(path);
        dest.writeInt(sendType);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeSerializable(group);
    }
}
