/*
 * Holds one playback-history record and converts it two ways. toContentValues turns it into
 * ContentValues for database writes, keyed by the KEY_ column names. writeToParcel and the Parcel
 * constructor carry it across Android components, with PlayHistoryCreator rebuilding instances.
 * The parcel format is positional, so writing and reading must use the same field order and types.
 */
package com.evsatix.player.player.models.db.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.base.database.DaoEntity;

public class PlayHistoryEntity extends DaoEntity implements Parcelable {


    /**
     * These strings are the column keys used by toContentValues. KEY_TOTAL_TIME's value differs
     * from the field name totalTime, so code reading columns must use the constant, not the field
     * name.
     */
    public final static String KEY_PLAY_DATE = "playDate";
    public final static String KEY_FILE_NAME = "fileName";
    public final static String KEY_TOTAL_TIME = "totleTime";
    public final static String KEY_SEEK_TIME = "seekTime";
    public final static String KEY_PLAY_TYPE = "playType";
    public final static String KEY_PLAY_MODE = "playMode";
    public final static String KEY_VIDEO_SD_HD = "videoSdHd";
    public final static String KEY_PLAY_FILE_ID = "playFileId";
    public final static String KEY_PLAY_URI = "playUri";
    public final static String KEY_PLAY_IMG_URL = "playImgUrl";
    public final static String KEY_SEARCH_VIDEO_BEAN = "searchVideoBean";
    public final static String KEY_REMOTE_VIDEO_TYPE = "remoteVideoType";
    public final static String KEY_VIDEO_SUBTITLE = "videoSubtitle";
    public final static String KEY_SUBTITLE_INDEX = "subtitleIndex";
    public final static String KEY_SUBTITLE_STATE = "subtitleState";

    /**
     * 播放日期
     */
    public Long playDate;


    public String fileName;
    public Long totalTime;
    public Long seekTime;
    public int playType;
    public int playMode;
    public int videoSdHd;
    public String playFileId;
    public String playUri;
    /**
     * Not put into toContentValues, so this value travels only through parcels and is not stored
     * by this class.
     */
    public int flags;
    //封面
    public String playImgUrl;

    public String searchVideoBean;
    public int remoteVideoType;
    public String videoSubtitle;
    public int subtitleIndex;
    public int subtitleState;

    /**
     * Leaves every field at its default; callers fill the public fields directly.
     */
    public PlayHistoryEntity() {

    }

    /**
     * Prints totalTime under the column key text and leaves out flags.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[ ");
        sb.append("playDate=").append(playDate);
        sb.append(" ").append("fileName=").append(fileName);
        sb.append(" ").append("totleTime=").append(totalTime);
        sb.append(" ").append("seekTime=").append(seekTime);
        sb.append(" ").append("playType=").append(playType);
        sb.append(" ").append("playMode=").append(playMode);
        sb.append(" ").append("videoSdHd=").append(videoSdHd);
        sb.append(" ").append("imgUrl=").append(playImgUrl);
        sb.append(" ").append("playFileId=").append(playFileId);
        sb.append(" ").append("playUri=").append(playUri);
        sb.append(" ").append("mSearchVideoBean=").append(searchVideoBean);
        sb.append(" ").append("remoteVideoType=").append(remoteVideoType);
        sb.append(" ").append("mVideoSubtitle=").append(videoSubtitle);
        sb.append(" ").append("subtitleIndex=").append(subtitleIndex);
        sb.append(" ").append("subtitleState=").append(subtitleState);
        sb.append(" ]");

        return sb.toString();

    }

    /**
     * Includes _id from getId along with every KEY_ column, but not flags. An unset Long field is
     * put as a null value.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", getId());
        values.put(KEY_FILE_NAME, fileName);
        values.put(KEY_PLAY_DATE, playDate);
        values.put(KEY_PLAY_FILE_ID, playFileId);
        values.put(KEY_PLAY_MODE, playMode);
        values.put(KEY_PLAY_TYPE, playType);
        values.put(KEY_PLAY_URI, playUri);
        values.put(KEY_VIDEO_SD_HD, videoSdHd);
        values.put(KEY_SEEK_TIME, seekTime);
        values.put(KEY_TOTAL_TIME, totalTime);
        values.put(KEY_PLAY_IMG_URL, playImgUrl);
        values.put(KEY_SEARCH_VIDEO_BEAN, searchVideoBean);
        values.put(KEY_REMOTE_VIDEO_TYPE, remoteVideoType);
        values.put(KEY_VIDEO_SUBTITLE, videoSubtitle);
        values.put(KEY_SUBTITLE_INDEX, subtitleIndex);
        values.put(KEY_SUBTITLE_STATE, subtitleState);
        return values;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. It is protected, and
     * PlayHistoryCreator in the same package calls it.
     */
    protected PlayHistoryEntity(Parcel in) {
        playDate = in.readLong();
        fileName = in.readString();
        totalTime = in.readLong();
        seekTime = in.readLong();
        playType = in.readInt();
        playMode = in.readInt();
        videoSdHd = in.readInt();
        playFileId = in.readString();
        playUri = in.readString();
        flags = in.readInt();
        playImgUrl = in.readString();
        searchVideoBean = in.readString();
        remoteVideoType = in.readInt();
        videoSubtitle = in.readString();
        subtitleIndex = in.readInt();
        subtitleState = in.readInt();
    }

    /**
     * Android looks up this static field by name to unmarshal the class.
     */
    public static final Parcelable.Creator<PlayHistoryEntity> CREATOR = new PlayHistoryCreator();

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout. A new field needs a matching read at the same position
     * in the Parcel constructor, or every later field is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(playDate);
        dest.writeString(fileName);
        dest.writeLong(totalTime);
        dest.writeLong(seekTime);
        dest.writeInt(playType);
        dest.writeInt(playMode);
        dest.writeInt(videoSdHd);
        dest.writeString(playFileId);
        dest.writeString(playUri);
        // Needs this. because the parameter flags shadows the field; the parameter is not
        // otherwise used.
        dest.writeInt(this.flags);
        dest.writeString(playImgUrl);
        dest.writeString(searchVideoBean);
        dest.writeInt(remoteVideoType);
        dest.writeString(videoSubtitle);
        dest.writeInt(subtitleIndex);
        dest.writeInt(subtitleState);
    }
}
