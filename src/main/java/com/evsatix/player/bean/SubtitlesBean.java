/*
 * Describes one subtitle file, whether found on the device or listed remotely, and makes it
 * passable between Android components through Parcelable and copyable through clone. The parcel
 * constructor and writeToParcel must stay in matching order, because a Parcel is read back by
 * position and not by field name.
 */
package com.evsatix.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubtitlesBean implements Parcelable, Cloneable {
    private String id;
    private String subtitleFileId;
    private String fileName;
    private String filePath;
    private String zipDownloadLink;
    private String imdbId;
    private String localPath;
    private int downloadFromZip;

    public SubtitlesBean() {
    }

    /**
     * Builds an entry for a file already on the device; every other field stays null or zero.
     */
    public SubtitlesBean(String localPath, String fileName) {
        this.localPath = localPath;
        this.fileName = fileName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (seven strings, then the
     * int); adding, removing or reordering a field on one side without the other shifts every
     * later value.
     */
    protected SubtitlesBean(Parcel in) {
        id = in.readString();
        subtitleFileId = in.readString();
        fileName = in.readString();
        filePath = in.readString();
        zipDownloadLink = in.readString();
        imdbId = in.readString();
        localPath = in.readString();
        downloadFromZip = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubtitleFileId() {
        return subtitleFileId;
    }

    public void setSubtitleFileId(String subtitleFileId) {
        this.subtitleFileId = subtitleFileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getZipDownloadLink() {
        return zipDownloadLink;
    }

    public void setZipDownloadLink(String zipDownloadLink) {
        this.zipDownloadLink = zipDownloadLink;
    }

    public String getImdbId() {
        return imdbId;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    /**
     * localPath has no setter, so it is set only by the two-argument constructor or by reading a
     * parcel.
     */
    public String getLocalPath() {
        return localPath;
    }

    public int getDownloadFromZip() {
        return downloadFromZip;
    }

    public void setDownloadFromZip(int downloadFromZip) {
        this.downloadFromZip = downloadFromZip;
    }

    @Override
    public SubtitlesBean clone() {
        try {
            return (SubtitlesBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // super.clone cannot throw here because the class implements Cloneable, so reaching
            // this line means that contract was broken.
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subtitleFileId);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(zipDownloadLink);
        dest.writeString(imdbId);
        dest.writeString(localPath);
        dest.writeInt(downloadFromZip);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects from a Parcel;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<SubtitlesBean> CREATOR = new Creator<SubtitlesBean>() {
        @Override
        public SubtitlesBean createFromParcel(Parcel in) {
            return new SubtitlesBean(in);
        }

        @Override
        public SubtitlesBean[] newArray(int size) {
            return new SubtitlesBean[size];
        }
    };
}
