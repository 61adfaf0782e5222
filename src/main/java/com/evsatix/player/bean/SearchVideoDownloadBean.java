/*
 * Describes one video download: target file name and id, source URL, frame size, file size, a
 * quality label, the download state and the local path. The object is Parcelable, and all nine
 * fields are written and read back in one fixed order.
 */
package com.evsatix.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchVideoDownloadBean implements Parcelable {

    /**
     * Values for downloadedState; a new instance starts at 0, the initial value of
     * DOWNLOAD_TASK_NOT_EXISTENCE.
     */
    public static int DOWNLOAD_TASK_NOT_EXISTENCE = 0;
    public static int DOWNLOAD_TASK_CONDUCT = 1;
    public static int DOWNLOAD_TASK_FINISH = 2;

    public SearchVideoDownloadBean() {
    }

    /**
     * Reads the nine fields in the same order writeToParcel writes them; an added field must go in
     * the same position on both sides.
     */
    protected SearchVideoDownloadBean(Parcel in) {
        destFileName = in.readString();
        destFileId = in.readString();
        url = in.readString();
        frameHeight = in.readInt();
        frameWidth = in.readInt();
        fileSize = in.readLong();
        descType = in.readString();
        downloadedState = in.readInt();
        videoPath = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(destFileName);
        parcel.writeString(destFileId);
        parcel.writeString(url);
        parcel.writeInt(frameHeight);
        parcel.writeInt(frameWidth);
        parcel.writeLong(fileSize);
        parcel.writeString(descType);
        parcel.writeInt(downloadedState);
        parcel.writeString(videoPath);
    }

    private String destFileName;

    private String destFileId;

    private String url;

    /**
     * Frame height and width stay 0 until set and are stored as separate ints.
     */
    private int frameHeight;

    private int frameWidth;

    /**
     * Held as a long, so sizes past the int range, about 2 GB, still fit.
     */
    private long fileSize;

    /**
     * A String here, unlike the int quality codes in SearchVideoPlayBean, so comparing the two
     * needs a conversion.
     */
    private String descType;

    private int downloadedState;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDescType() {
        return descType;
    }

    public void setDescType(String descType) {
        this.descType = descType;
    }

    public String getDestFileId() {
        return destFileId;
    }

    public void setDestFileId(String destFileId) {
        this.destFileId = destFileId;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public void setDestFileName(String destFileName) {
        this.destFileName = destFileName;
    }

    public static final Creator<SearchVideoDownloadBean> CREATOR = new Creator<SearchVideoDownloadBean>() {
        @Override
        public SearchVideoDownloadBean createFromParcel(Parcel in) {
            return new SearchVideoDownloadBean(in);
        }

        @Override
        public SearchVideoDownloadBean[] newArray(int size) {
            return new SearchVideoDownloadBean[size];
        }
    };

    public int getDownloadedState() {
        return downloadedState;
    }

    public void setDownloadedState(int downloadedState) {
        this.downloadedState = downloadedState;
    }

    /**
     * Written and read as the last field of the parcel.
     */
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

}
