/*
 * Models a file being sent as a database row that also serves as an IShareTaskMode. The row uses
 * the path inherited from BaseModel, and the file's size is read from disk, both when the path is
 * set and on every getLength call. toContentValues persists the current on-disk size, so each call
 * touches the file system. Equality and hashing both use only the id.
 */
package com.evsatix.fileshare.protocol.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.evsatix.fileshare.database.BaseModel;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class SendTaskModel extends BaseModel implements IShareTaskMode, Cloneable {
    public static final String TABLE_NAME = "send_task";
    public static final String SESSION_ID = "session_id";

    public static final String LENGTH = "length";
    public static final String FINISHED = "finished";
    /**
     * This column key is "fileName" in camel case, unlike the "file_name" used by the other model
     * tables.
     */
    public static final String FILE_NAME = "fileName";
    public static final String TYPE = "type";
    public static final String IMEI = "imei";
    public static final String MD5 = "md5";
    public static final String DATE = "date";

    private String fileName;
    private long length;
    private long finished;
    private String imei;
    private String md5;
    private int type;
    private long date;
    private boolean isLargeFile;
    private int speed;
    private String sesssionId;


    public SendTaskModel() {
    }

    /**
     * The length is the size of the file at path when the object is built. File.length() returns 0
     * for a missing file, so such a task gets length 0 and isLargeFile false. A null or empty path
     * leaves both at their defaults.
     */
    public SendTaskModel(String id, String path, String fileName, String md5, int type, String imei, byte status, long date, String sesssionId) {
        this.path = path;
        if (!TextUtils.isEmpty(path)) {
            this.length = new File(path).length();
            this.isLargeFile = length > Integer.MAX_VALUE;
        }
        // fileName comes from the argument here, while setPath derives it from the path instead.
        this.fileName = fileName;
        this.type = type;
        this.imei = imei;
        this.md5 = md5;
        this.id = id;
        this.status = status;
        this.date = date;
        this.sesssionId = sesssionId;
    }

    public String getPath() {
        return path;
    }

    /**
     * Besides storing the path, this replaces fileName with the last path segment and refreshes
     * length and isLargeFile from disk. An empty or null path changes only the path field.
     */
    public void setPath(String path) {
        this.path = path;
        if (!TextUtils.isEmpty(path)) {
            this.fileName = FilenameUtils.getName(path);
            this.length = new File(path).length();
            this.isLargeFile = length > Integer.MAX_VALUE;
        }
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }


    /**
     * The stored length field is ignored here and the file size is read again on each call, so
     * setLength only affects isLargeFile. The path must be non-null, because new File(null) throws
     * NullPointerException.
     */
    @Override
    public long getLength() {
        return new File(path).length();
    }

    @Override
    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    @Override
    public String getId() {
        return id;
    }


    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public void setStatus(byte status) {
        this.status = status;
    }

    /**
     * Because getLength reads the disk, the saved length is the file's size at the moment of
     * saving. The path must therefore be non-null here as well.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", getId());
        values.put(FILE_NAME, getFileName());
        values.put("path", getPath());
        values.put("status", getStatus());
        values.put(TYPE, getType());
        values.put(LENGTH, getLength());
        values.put(FINISHED, getFinished());
        values.put(IMEI, getImei());
        values.put(MD5, getMd5());
        values.put(DATE, getDate());
        values.put(SESSION_ID, getSesssionId());
        return values;
    }

    @Override
    public boolean isLargeFile() {
        return isLargeFile;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * This assigns the length field and updates the large-file flag using the threshold
     * Integer.MAX_VALUE.
     */
    public void setLength(long length) {
        this.length = length;
        this.isLargeFile = length > Integer.MAX_VALUE;
    }

    /**
     * Only the inherited id is compared, and two null ids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SendTaskModel PID = (SendTaskModel) o;

        return id != null ? id.equals(PID.id) : PID.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Fields are copied through super.clone(). If that throws, the exception is printed and null
     * is returned.
     */
    @Override
    public SendTaskModel clone() {
        SendTaskModel model = null;
        try {
            model = (SendTaskModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getSesssionId() {
        return sesssionId;
    }

    public void setSesssionId(String sesssionId) {
        this.sesssionId = sesssionId;
    }
}
