/*
 * Shareable entry for an installed app, passed between components as a Parcelable. The parcel
 * carries file name, path, package name, size, selection and send type, while the app icon stays
 * in memory only.
 */
package com.evsatix.player.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements IShareFile {
    private String fileName;
    private String path;
    private String pkgName;
    private long size;
    private boolean selected;
    /**
     * New entries start as TYPE_APP, a constant reached through IShareFile.
     */
    private int sendType = TYPE_APP;
    /**
     * The Drawable is not written to the parcel, so a copy rebuilt from a parcel has a null icon.
     */
    private Drawable appIcon;

    public AppInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected AppInfo(Parcel in) {
        fileName = in.readString();
        path = in.readString();
        pkgName = in.readString();
        size = in.readLong();
        // The boolean travels as a byte: 1 for true, 0 for false.
        selected = in.readByte() != 0;
        sendType = in.readInt();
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
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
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
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getSendType() {
        return sendType;
    }

    @Override
    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(path);
        dest.writeString(pkgName);
        dest.writeLong(size);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(sendType);
    }

    /**
     * Required by Parcelable; newArray lets the framework build typed arrays of AppInfo.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
