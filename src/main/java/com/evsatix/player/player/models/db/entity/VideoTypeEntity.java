/*
 * Holds playback details for one video: its uri, video type, file size, and file and subtitle ids.
 * The KEY_ constants serve as the column names in toContentValues. The Parcel constructor and
 * writeToParcel use the same field order. The id goes into ContentValues but is not carried
 * through the parcel.
 */
package com.evsatix.player.player.models.db.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.base.database.DaoEntity;

public class VideoTypeEntity extends DaoEntity implements Parcelable {

    public static final String KEY_PLAY_URI = "playUri";
    public static final String KEY_PLAY_VIDEO_TYPE = "playVideoType";
    public static final String KEY_PLAY_FILE_SIZE = "playFileSize";
    public static final String KEY_PLAY_FILE_ID = "playFileId";
    public static final String KEY_PLAY_SUBTITLE_ID = "playSubtitleId";

    public String playUri;
    public int playVideoType;
    /**
     * Boxed, so it can be null. A null size goes into ContentValues as null.
     */
    public Long playFileSize;
    public String playFileId;
    public String playSubtitleId;

    public VideoTypeEntity() {

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" playUri: ").append(playUri);
        sb.append(" playVideoType: ").append(playVideoType);
        sb.append(" playFileSize: ").append(playFileSize);
        sb.append(" playFileId: ").append(playFileId);
        sb.append(" playSubtitleId: ").append(playSubtitleId);
        return sb.toString();
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", getId());
        values.put(KEY_PLAY_URI, playUri);
        values.put(KEY_PLAY_FILE_SIZE, playFileSize);
        values.put(KEY_PLAY_VIDEO_TYPE, playVideoType);
        values.put(KEY_PLAY_FILE_ID, playFileId);
        values.put(KEY_PLAY_SUBTITLE_ID, playSubtitleId);
        return values;
    }

    protected VideoTypeEntity(Parcel in) {
        playUri = in.readString();
        playVideoType = in.readInt();
        // Never null after parceling, because writeToParcel stores a null size as 0.
        playFileSize = in.readLong();
        playFileId = in.readString();
        playSubtitleId = in.readString();
    }

    public static final Parcelable.Creator<VideoTypeEntity> CREATOR = new VideoTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playUri);
        dest.writeInt(playVideoType);
        // writeLong cannot take null, so a missing size is written as 0L, and the pair stays
        // aligned with readLong.
        dest.writeLong(playFileSize != null ? playFileSize : 0L);
        dest.writeString(playFileId);
        dest.writeString(playSubtitleId);
    }
}
