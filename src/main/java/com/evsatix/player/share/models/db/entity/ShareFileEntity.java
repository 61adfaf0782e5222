/*
 * Row model for the share_file table that also travels between Android components as a Parcelable.
 * toContentValues maps the persisted fields to their column names for database writes.
 * writeToParcel and the Parcel constructor copy a wider set of fields, including category and
 * modifiedTime, which are not among the ContentValues. The two Parcel methods must read and write
 * fields in the same order and with the same types, or every field after the first mismatch is
 * read wrongly.
 */
package com.evsatix.player.share.models.db.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.base.database.DaoEntity;

public class ShareFileEntity extends DaoEntity implements Parcelable {

    /**
     * 本机的文件
     */
    public static final int TYPE_LOCAL = 1001;
    /**
     * 其他设备共享的文件
     */
    public static final int TYPE_REMOTE = 1002;
    /**
     * Extended variants of TYPE_LOCAL and TYPE_REMOTE; no code in this class reads any type
     * constant, it only stores the int it is given.
     */
    public static final int TYPE_LOCAL_EXT = 10011;
    public static final int TYPE_REMOTE_EXT = 10012;
    /**
     * 本地存储
     */
    public static final int SOURCE_LOCAL = 1;
    /**
     * 网络发送
     */
    public static final int SOURCE_NETWORK = 2;

    /**
     * 分享文件表
     */
    public static final String TABLE_NAME = "share_file";
    /**
     * 文件名
     */
    public static final String COLUMN_NAME = "name";
    /**
     * 大小
     */
    public static final String COLUMN_SIZE = "size";
    /**
     * 接受时间
     */
    public static final String COLUMN_DATE = "date";
    /**
     * 存储路径
     */
    public static final String COLUMN_PATH = "path";
    /**
     * 文件类型
     */
    public static final String COLUMN_TYPE = "type";
    /**
     * 数据来源
     */
    public static final String COLUMN_SOURCE = "source";

    /**
     * These column names line up one-to-one with keys written by toContentValues.
     */
    public static final String COLUMN_FRESH = "fresh";
    public static final String COLUMN_DEVICE_TYPE = "device_type";
    public static final String COLUMN_OTHER_NICK = "other_nick";
    public static final String COLUMN_MD5 = "md5";
    public static final String COLUMN_STORE_TYPE = "store_type";
    public static final String COLUMN_DIR = "dir";
    /**
     * The Parcelable contract requires this public static field so the framework can rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<ShareFileEntity> CREATOR = new ShareFileEntityCreator();
    private String name;
    private long size;
    private String date;
    private String path;
    /**
     * 文件类型
     */
    private int type;
    /**
     * 数据来源
     */
    private int source;
    /**
     * 是否最新
     */
    private boolean fresh;
    private int deviceType;
    private String otherNick;

    private String md5;

    private int storeType;

    private String dir;

    /**
     * Public and defaulted to 1001, the same value as TYPE_LOCAL; it is parcelled but
     * toContentValues does not write it.
     */
    public int category = 1001;

    /**
     * Parcelled only; toContentValues does not store it as a column.
     */
    private long modifiedTime;


    public ShareFileEntity() {

    }

    /**
     * Marks the entity fresh, whereas the no-argument constructor leaves fresh false, category at
     * 1001 and every other field at its Java default.
     */
    public ShareFileEntity(int source, String name, long size, String date, String path, int type, int deviceType, String otherNick, String md5, int storeType, String dir) {
        this.name = name;
        this.size = size;
        this.date = date;
        this.path = path;
        this.type = type;
        this.source = source;
        this.fresh = true;
        this.deviceType = deviceType;
        this.otherNick = otherNick;
        this.md5 = md5;
        this.storeType = storeType;
        this.dir = dir;
    }

    public ShareFileEntity(int source, String name, long size, String date, String path, int type, int deviceType, String otherNick, String md5) {
        // Defaults storeType to 1 and dir to null; for example a call with SOURCE_NETWORK and
        // TYPE_REMOTE yields storeType 1, dir null and fresh true.
        this(source, name, size, date, path, type, deviceType, otherNick, md5, 1, null);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering only one side
     * corrupts every later field.
     */
    protected ShareFileEntity(Parcel in) {
        name = in.readString();
        size = in.readLong();
        date = in.readString();
        path = in.readString();
        type = in.readInt();
        source = in.readInt();
        // The boolean travels as one byte, and any non-zero value reads back as true.
        fresh = in.readByte() != 0;
        deviceType = in.readInt();
        otherNick = in.readString();
        md5 = in.readString();
        // category and modifiedTime sit between md5 and storeType in the stream, matching the
        // write order.
        category = in.readInt();
        modifiedTime = in.readLong();
        storeType = in.readInt();
        dir = in.readString();
    }

    /**
     * Builds the share_file row; _id takes getId() from the DaoEntity base.
     */
    @Override
    public ContentValues toContentValues() {

        ContentValues values = new ContentValues();
        values.put("_id", this.getId());
        values.put(ShareFileEntity.COLUMN_NAME, this.getName());
        values.put(ShareFileEntity.COLUMN_SIZE, this.getSize());
        values.put(ShareFileEntity.COLUMN_DATE, this.getDate());
        values.put(ShareFileEntity.COLUMN_PATH, this.getPath());
        // SQLite keeps the boolean as an integer 0 or 1.
        values.put(ShareFileEntity.COLUMN_FRESH, this.isFresh());
        values.put(ShareFileEntity.COLUMN_TYPE, this.getType());
        values.put(ShareFileEntity.COLUMN_SOURCE, this.getSource());
        values.put(ShareFileEntity.COLUMN_DEVICE_TYPE, this.getDeviceType());
        values.put(ShareFileEntity.COLUMN_OTHER_NICK, this.getOtherNick());
        values.put(ShareFileEntity.COLUMN_MD5, this.getMd5());
        values.put(ShareFileEntity.COLUMN_STORE_TYPE, this.getStoreType());
        values.put(ShareFileEntity.COLUMN_DIR, this.getDir());
        return values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isFresh() {
        return fresh;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(date);
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeInt(source);
        // Written as 1 or 0 to match the byte that the Parcel constructor reads.
        dest.writeByte((byte) (fresh ? 1 : 0));
        dest.writeInt(deviceType);
        dest.writeString(otherNick);
        dest.writeString(md5);
        dest.writeInt(category);
        dest.writeLong(modifiedTime);
        dest.writeInt(storeType);
        dest.writeString(dir);
    }
}
