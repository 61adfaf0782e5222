/*
 * Holds one shared contact as a parcelable share file, with a name, phone, path, file name, send
 * type and selection flag. The parcel constructor and writeToParcel carry these six fields in the
 * same order, so Android can rebuild an item passed between components.
 */
package com.evsatix.player.share.models.sharefilesscan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.bean.IShareFile;

public class ShareContactItem implements Parcelable, IShareFile {

    private String name;
    private String phone;
    private String path;
    private long size;
    private String fileName;
    /**
     * Starts at 5 unless set or read back from a parcel.
     */
    private int sendType = 5;
    /**
     * Public, and also reachable through isSelected and setSelected.
     */
    public boolean selected;

    public ShareContactItem() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
    public long getSize() {
        return 0L;
    }

    @Override
    public void setSize(long size) {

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

    public static final Creator<ShareContactItem> CREATOR = new ContactItemCreator();

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order without
     * the other shifts every later value.
     */
    protected ShareContactItem(Parcel in) {
        name = in.readString();
        phone = in.readString();
        path = in.readString();
        fileName = in.readString();
        sendType = in.readInt();
        // Any nonzero byte counts as selected, matching the 1 or 0 written.
        selected = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(path);
        dest.writeString(fileName);
        dest.writeInt(sendType);
        // Parcel has no boolean writer here, so the flag is stored as one byte.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
