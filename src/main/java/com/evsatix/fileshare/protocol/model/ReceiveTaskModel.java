/*
 * Models a file being received as a database row that also serves as an IShareTaskMode for
 * progress views. It records the sender imei, checksum, size, save location, storage type, temp
 * and target names and the session id. Changes to length update the large-file flag.
 * toContentValues persists the fields, and speed and isLargeFile stay in memory only. Objects can
 * be copied with clone.
 */
package com.evsatix.fileshare.protocol.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.evsatix.fileshare.database.BaseModel;

public class ReceiveTaskModel extends BaseModel implements IShareTaskMode, Cloneable {
    public static final String TABLE_NAME = "receive_task";
    public static final String SESSION_ID = "session_id";
    public static final String DIR = "dir";
    public static final String FINISHED = "finished";
    public static final String LENGTH = "length";
    public static final String FILENAME = "file_name";
    public static final String TYPE = "type";
    public static final String IMEI = "imei";
    public static final String MD5 = "md5";
    public static final String DATE = "date";
    public static final String TEMP_NAME = "temp_name";
    public static final String STORAGETYPE = "storage_type";
    public static final String TARGETPATH = "target_path";
    public static final String TARGET_NAME = "target_name";

    private String imei;
    private String md5;
    private long finished;
    private long length;
    private String dir;
    private String fileName;
    private int type;
    private long date;
    private boolean isLargeFile;
    private int speed;
    private String tempName;
    private int storageType;
    private String targetPath;
    /**
     * The field name and its accessor keep the spelling sesssionId, and the column key is
     * SESSION_ID.
     */
    private String sesssionId;
    private String targetName;


    public ReceiveTaskModel() {
    }

    /**
     * The id is assigned to the inherited field directly rather than through super(id). finished,
     * targetPath and targetName are left at 0 or null.
     */
    public ReceiveTaskModel(String id, String imei, String dir, String fileName, int type, long length, String md5, byte status, long date, int storageType, String tempName, String sesssionId) {
        this.imei = imei;
        this.md5 = md5;
        this.length = length;
        // The flag is set only when the size exceeds Integer.MAX_VALUE (2,147,483,647). For
        // example, 3,000,000,000 gives true, while exactly 2,147,483,647 gives false.
        this.isLargeFile = length > Integer.MAX_VALUE;
        this.fileName = fileName;
        this.id = id;
        this.status = status;
        this.dir = dir;
        this.type = type;
        this.date = date;
        this.storageType = storageType;
        this.tempName = tempName;
        this.sesssionId = sesssionId;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    /**
     * This writes the inherited id field directly, and later equals checks use the new value.
     */
    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    /**
     * speed and isLargeFile are not written, so a model loaded back from this row must have
     * isLargeFile rebuilt through setLength or the constructor.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", getId());
        values.put(TEMP_NAME, getTempName());
        // The literal "status" is used here instead of a constant.
        values.put("status", getStatus());
        values.put(FINISHED, getFinished());
        values.put(IMEI, getImei());
        values.put(MD5, getMd5());
        values.put(LENGTH, getLength());
        values.put(DIR, getDir());
        values.put(FILENAME, getFileName());
        values.put(TYPE, getType());
        values.put(DATE, getDate());
        values.put(STORAGETYPE, getStorageType());
        values.put(TARGETPATH, getTargetPath());
        values.put(SESSION_ID, getSesssionId());
        values.put(TARGET_NAME, getTargetName());
        return values;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public long getFinished() {
        return finished;
    }

    @Override
    public boolean isLargeFile() {
        return isLargeFile;
    }


    public void setFinished(long finished) {
        this.finished = finished;
    }

    @Override
    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
        // This repeats the constructor's threshold so the flag always follows the latest length.
        this.isLargeFile = length > Integer.MAX_VALUE;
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
     * Equality compares only the inherited id, and two null ids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReceiveTaskModel PID = (ReceiveTaskModel) o;

        return id != null ? id.equals(PID.id) : PID.id == null;

    }

    /**
     * The hash combines imei and md5 as imei.hashCode() * 31 + md5.hashCode() when both are
     * non-empty. Otherwise it returns 0 for any model.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(md5)) {
            return imei.hashCode() * 31 + md5.hashCode();
        } else {
            return 0;
        }
    }

    /**
     * super.clone() copies every field into a new object, and String fields are shared by
     * reference. If it throws, the exception is printed and null is returned, so callers receive
     * null in that case.
     */
    @Override
    public ReceiveTaskModel clone() {
        ReceiveTaskModel model = null;
        try {
            model = (ReceiveTaskModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getSesssionId() {
        return sesssionId;
    }

    public void setSesssionId(String sesssionId) {
        this.sesssionId = sesssionId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
