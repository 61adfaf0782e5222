/*
 * Holds one scanned video's metadata on top of the MediaItem fields, so it can be written to the
 * database as ContentValues and passed between components in a Parcel. Equality and hashing use
 * only the data path, so two entries for the same file count as one in sets and maps even if their
 * sizes or dates differ. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a Parcel is read back strictly in sequence.
 */
package com.evsatix.player.player.scan.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.base.database.model.entity.MediaItem;

/**
 * 扫描得到的视频信息：
 * 1.实现Parcelable接口，可通过Parcel传递
 * 2.可转换为ContentValues写入数据库
 *
 */

public class CacheVideoEntity extends MediaItem implements Parcelable {

	/**
	 * Column keys used by toContentValues; the base-class columns there are still written as
	 * literal strings.
	 */
	public static transient final String COLUMN_PLAY_FOLDER_ID="play_folder_id",COLUMN_SIZE="_size",COLUMN_DATE_ADDED="date_added",COLUMN_MINI_THUMB_MAGIC="mini_thumb_magic";
	public static transient final String COLUMN_MD5="md5",COLUMN_MEDIA_TYPE="media_type";

	/**
	 * Has no getter or setter; it is written directly to the media_type column and is the last int
	 * in the parcel.
	 */
	public int mediaType;//视频类型

	private String dateAdded;
	public String md5;
	private String miniThumbMagic;
	private long size;
	
	public CacheVideoEntity() {
		
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues cv=new ContentValues();
		// A null String value is stored as SQL NULL rather than being left out, so every key is
		// always present in the result.
		cv.put("_id", getId());
		cv.put("_data", getData());
		cv.put("bucket_display_name", getBucketDisplayName());
		cv.put("duration", getDuration());
		cv.put(COLUMN_DATE_ADDED, getDateAdded());
		cv.put(COLUMN_SIZE, getSize());
		cv.put("play_time", getPlayTime());
		cv.put(COLUMN_MINI_THUMB_MAGIC, getMiniThumbMagic());
		cv.put(COLUMN_PLAY_FOLDER_ID, getPlayFolderId());
		cv.put(COLUMN_MD5, getMd5());
		cv.put(COLUMN_MEDIA_TYPE, mediaType);
		return cv;
	}
	
	public String getDateAdded() {
		return dateAdded;
	}

	public void setDateAdded(String dateAdded) {
		this.dateAdded = dateAdded;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getMiniThumbMagic() {
		return miniThumbMagic;
	}

	public void setMiniThumbMagic(String miniThumbMagic) {
		this.miniThumbMagic = miniThumbMagic;
	}

	/**
	 * Public like md5 and mediaType, so callers can set it without going through setPlayFolderId.
	 */
	public String playFolderId;
	
	public String getPlayFolderId() {
		return playFolderId;
	}

	public void setPlayFolderId(String playFolderId) {
		this.playFolderId = playFolderId;
	}

	@Override
    public boolean equals(Object obj) {
        if (this == obj)  return true;
        // getClass comparison instead of instanceof means a subclass instance never equals a plain
        // CacheVideoEntity, even with the same data.
        if ( obj == null || getClass() != obj.getClass())  return false;
        CacheVideoEntity that = (CacheVideoEntity) obj;
		// For example, two entities with the same data path but sizes 10 and 20 are equal; two
		// with null data are also equal.
		return data != null ? data.equals(that.data) : that.data == null;
	}

    @Override
    public int hashCode() {
		// Must stay consistent with equals: only data is hashed, and null data hashes to 0.
		return data != null ? data.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added at the same position here and in the Parcel constructor, or
        // every later read gets the wrong value.
        dest.writeString(this.dateAdded);
        dest.writeLong(this.size);
        dest.writeString(this.miniThumbMagic);
        dest.writeString(this.playFolderId);
        dest.writeString(this.md5);
        dest.writeString(this.data);
        dest.writeLong(this.duration);
		dest.writeLong(this.playTime);
		dest.writeString(this.bucketDisplayName);
        dest.writeString(this.id);
        dest.writeInt(this.mediaType);
    }

	protected CacheVideoEntity(Parcel in) {
		// Reads follow the exact write order: dateAdded, size, miniThumbMagic, playFolderId, md5,
		// data, duration, playTime, bucketDisplayName, id, mediaType.
		this.dateAdded = in.readString();
		this.size = in.readLong();
		this.miniThumbMagic = in.readString();
		this.playFolderId = in.readString();
		this.md5 = in.readString();
		this.data = in.readString();
		this.duration = in.readLong();
		this.playTime = in.readLong();
		this.bucketDisplayName=in.readString();
		this.id=in.readString();
		this.mediaType=in.readInt();
	}

	/**
	 * Android looks up a static field named exactly CREATOR to rebuild Parcelable objects.
	 */
	public static final Creator<CacheVideoEntity> CREATOR = new CacheVideoEntityCreator();
}
