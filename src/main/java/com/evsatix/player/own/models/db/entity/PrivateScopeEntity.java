/*
 * Extends MediaItem with file size, date, suffix, source path, checksum and play-folder link, and
 * moves the combined record in two ways. toContentValues flattens it into a key/value row keyed by
 * the column-name constants, while writeToParcel and the Parcel constructor carry it across
 * Android component boundaries. PrivateScopeEntityCreator, exposed as CREATOR, rebuilds instances
 * from a Parcel, so the write order and the read order must stay identical.
 */
package com.evsatix.player.own.models.db.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.base.database.model.entity.MediaItem;

public class PrivateScopeEntity  extends MediaItem implements Parcelable {

    public static final String FILE_SIZE = "fileSize";

    public static final String DATE = "date";

    public static final String SUFFIX = "suffix";

    public static final String SOURCE_PATH = "source_Path";

    public static final String MD5 = "md5";

    public static final String PLAY_FOLDER_ID = "play_folder_id";

    /**
     * Android looks up a static field named CREATOR to unparcel this type; it ends in the
     * protected Parcel constructor.
     */
    public static final Creator<PrivateScopeEntity> CREATOR = new PrivateScopeEntityCreator();

    private long fileSize;

    private long date;

    private String suffix;

    private String sourcePath;

    private String md5;

    /**
     * Public, unlike the other fields, so it can be assigned directly as well as through
     * setPlayFolderId.
     */
    public String playFolderId;

    public PrivateScopeEntity() {
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getPlayFolderId() {
        return playFolderId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPlayFolderId(String playFolderId) {
        this.playFolderId = playFolderId;
    }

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

    public String getSuffix() {
        return this.suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // The first three keys are literals rather than constants, and their values come from
        // getters inherited from MediaItem.
        values.put("_id", this.getId());
        values.put("_data", this.getPath());
        values.put("bucket_display_name", this.getDisplayName());
        // ContentValues.put boxes the long values; a null String is stored as a null entry rather
        // than skipped.
        values.put(FILE_SIZE, this.getFileSize());
        values.put(DATE, this.getDate());
        values.put("duration", this.getDuration());
        values.put("play_time", this.getPlayTime());
        values.put(PLAY_FOLDER_ID, this.getPlayFolderId());
        values.put(SUFFIX, this.getSuffix());
        values.put(SOURCE_PATH, this.getSourcePath());
        values.put(MD5, this.getMd5());
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Own fields go first, then the inherited MediaItem fields. The Parcel constructor reads
        // in exactly this sequence, so adding or reordering a field needs the same change on both
        // sides, or every later value lands in the wrong field.
        dest.writeLong(this.fileSize);
        dest.writeLong(this.date);
        dest.writeString(this.suffix);
        dest.writeString(this.sourcePath);
        dest.writeString(this.md5);
        dest.writeString(this.playFolderId);

        dest.writeString(this.path);
        dest.writeLong(this.duration);
        dest.writeLong(this.playTime);
        dest.writeString(this.displayName);
        dest.writeString(this.id);
    }

    /**
     * Mirrors writeToParcel, with each read taking the next value in order; for example, the third
     * read yields suffix because suffix was the third value written.
     */
    protected PrivateScopeEntity(Parcel in) {
        this.fileSize = in.readLong();
        this.date = in.readLong();
        this.suffix = in.readString();
        this.sourcePath = in.readString();
        this.md5 = in.readString();
        this.playFolderId = in.readString();

        this.path = in.readString();
        this.duration = in.readLong();
        this.playTime = in.readLong();
        this.displayName = in.readString();
        this.id = in.readString();
    }
}
