/*
 * Models one part of a receive task as a database row. The part is described by its task id,
 * target path, byte range, progress, status and checksum. The constructor fills most fields,
 * toContentValues turns them into a row under the column constants, and identity rests only on the
 * inherited id.
 */
package com.evsatix.fileshare.protocol.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.evsatix.fileshare.database.BaseModel;

import org.apache.commons.io.FilenameUtils;

public class ReceivePartThreadModel extends BaseModel {
    /**
     * The table name and the column names below are used as ContentValues keys, so a renamed
     * constant must match the table schema.
     */
    public static final String TABLE_NAME = "receive_part_thread";
    public static final String RECEIVE_TASK_ID = "receive_task_id";
    public static final String DIR = "dir";
    public static final String STATUS = "status";
    public static final String START = "start";
    public static final String END = "end";
    public static final String FINISHED = "finished";
    public static final String FILE_NAME = "file_name";
    public static final String TYPE = "type";
    public static final String IMEI = "imei";
    public static final String DATE = "date";
    public static final String MD5 = "md5";
    public static final String TEMP_NAME = "temp_name";

    private long start;
    private long end;
    /**
     * A new part starts with status 0 unless the full constructor or setStatus supplies another
     * value.
     */
    private byte status = 0;
    private String fileName;
    private String receiveTaskId;
    private long finished;
    private String dir;
    private int type;
    private String imei;
    private long date;
    private String md5;
    private String tempName;

    public ReceivePartThreadModel() {
    }

    /**
     * finished, md5 and tempName are not set here, so they stay 0 or null until their setters run.
     */
    public ReceivePartThreadModel(String id, String receiveTaskId, String dir, long start, long end, byte status, int type, String imei, long date) {
        super(id);
        this.receiveTaskId = receiveTaskId;
        this.dir = dir;
        if (!TextUtils.isEmpty(dir)) {
            // FilenameUtils.getName keeps only the last path segment, so "/sdcard/in/a.zip" gives
            // "a.zip". A null or empty dir leaves fileName null.
            this.fileName = FilenameUtils.getName(dir);
        }
        this.start = start;
        this.end = end;
        this.type = type;
        this.imei = imei;
        this.status = status;
        this.date = date;
    }


    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // The literal "_id" key carries the inherited id as the row key.
        values.put("_id", getId());
        values.put(RECEIVE_TASK_ID, getReceiveTaskId());
        values.put(DIR, getDir());
        values.put(STATUS, getStatus());
        values.put(START, getStart());
        values.put(END, getEnd());
        values.put(FINISHED, getFinished());
        values.put(FILE_NAME, getFileName());
        values.put(DATE, getDate());
        values.put(TYPE, getType());
        values.put(IMEI, getImei());
        values.put(MD5, getMd5());
        values.put(TEMP_NAME, getTempName());
        return values;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getReceiveTaskId() {
        return receiveTaskId;
    }

    public void setReceiveTaskId(String receiveTaskId) {
        this.receiveTaskId = receiveTaskId;
    }

    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public void setStatus(byte status) {
        this.status = status;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Two parts are equal only when their ids match, and two null ids also count as equal. Range,
     * progress and status are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReceivePartThreadModel that = (ReceivePartThreadModel) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    public String getDir() {
        return dir;
    }

    /**
     * Changing dir does not recompute fileName, so the two can drift apart unless setFileName is
     * also called.
     */
    public void setDir(String dir) {
        this.dir = dir;
    }

    /**
     * This is consistent with equals, because only id is hashed and a null id gives 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Only the byte range and progress are printed, so log lines do not show which part or task
     * they belong to.
     */
    @Override
    public String toString() {
        return "ReceivePartThreadModel{" +
                "end=" + end +
                ", start=" + start +
                ", finished=" + finished +
                '}';
    }
}
