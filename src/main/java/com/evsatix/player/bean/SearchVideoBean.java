/*
 * Search result for one video, carrying ids, names, thumbnails, uploader data, a play count and
 * lists of play, download and subtitle entries, and moved between components as a Parcelable.
 * Parceling writes and reads the fields in one fixed order, with the three lists written as typed
 * lists through their element CREATORs.
 */
package com.evsatix.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchVideoBean implements Parcelable {
    /**
     * Location codes as strings: 1 hot video, 2 user space, 3 3D, 4 download; the location field
     * holds one of them.
     */
    public static final String LOCATION_HOTVIDEO = "1";
    public static final String LOCATION_USERSPACE = "2";
    public static final String LOCATION_3D = "3";
    public static final String LOCATION_DOWNLOAD = "4";
    /**
     * Value of dimension for a 3D video; it shares the text 3 with LOCATION_3D, but the two
     * constants are compared against different fields.
     */
    public static final String DIMENSION_3D = "3";
    /**
     * Compared against the followed field, which is kept as a string rather than a boolean.
     */
    public static final String USER_FOLLOWED = "1";

    private String fileId;
    private String fileName;
    private String imgUrl;
    private String littleImgUrl;
    private long duration;
    private String dimension;
    private String uid;
    private String userName;
    private String userIco;
    private String followed;
    private String location;
    private int playTimes;
    private List<SearchVideoPlayBean> playUrl;
    private List<SearchVideoDownloadBean> downloadUrl;
    private List<SubtitlesBean> subtitles;

    public SearchVideoBean() {
    }

    /**
     * Must read in the same order as writeToParcel: four strings, the duration long, six strings,
     * the play-count int, then the play, download and subtitle lists.
     */
    protected SearchVideoBean(Parcel in) {
        fileId = in.readString();
        fileName = in.readString();
        imgUrl = in.readString();
        littleImgUrl = in.readString();
        duration = in.readLong();
        dimension = in.readString();
        uid = in.readString();
        userName = in.readString();
        userIco = in.readString();
        followed = in.readString();
        location = in.readString();
        playTimes = in.readInt();
        // createTypedArrayList returns null when the list was written as null, so these fields can
        // be null after unparceling as well as before.
        playUrl = in.createTypedArrayList(SearchVideoPlayBean.CREATOR);
        downloadUrl = in.createTypedArrayList(SearchVideoDownloadBean.CREATOR);
        subtitles = in.createTypedArrayList(SubtitlesBean.CREATOR);
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLittleImgUrl() {
        return littleImgUrl;
    }

    public void setLittleImgUrl(String littleImgUrl) {
        this.littleImgUrl = littleImgUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIco() {
        return userIco;
    }

    public void setUserIco(String userIco) {
        this.userIco = userIco;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<SearchVideoPlayBean> getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(List<SearchVideoPlayBean> playUrl) {
        this.playUrl = playUrl;
    }

    public List<SearchVideoDownloadBean> getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(List<SearchVideoDownloadBean> downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public List<SubtitlesBean> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<SubtitlesBean> subtitles) {
        this.subtitles = subtitles;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format; a new field must go at the same position in the Parcel
        // constructor.
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeString(imgUrl);
        dest.writeString(littleImgUrl);
        dest.writeLong(duration);
        dest.writeString(dimension);
        dest.writeString(uid);
        dest.writeString(userName);
        dest.writeString(userIco);
        dest.writeString(followed);
        dest.writeString(location);
        dest.writeInt(playTimes);
        // Each list is written through its element type's own writeToParcel, and a null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(playUrl);
        dest.writeTypedList(downloadUrl);
        dest.writeTypedList(subtitles);
    }

    /**
     * Lets the framework rebuild instances and typed arrays of SearchVideoBean from a parcel.
     */
    public static final Creator<SearchVideoBean> CREATOR = new Creator<SearchVideoBean>() {
        @Override
        public SearchVideoBean createFromParcel(Parcel in) {
            return new SearchVideoBean(in);
        }

        @Override
        public SearchVideoBean[] newArray(int size) {
            return new SearchVideoBean[size];
        }
    };
}
