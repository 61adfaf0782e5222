/*
 * Models one part of a send task as a database row. The part is described by its parent task id,
 * source path, byte range, progress, status, file name and checksum. The constructor takes the
 * file name and md5 as arguments instead of deriving them, and toContentValues writes every field
 * under the column constants.
 */
package com.evsatix.fileshare.protocol.model;

import android.content.ContentValues;

import com.evsatix.fileshare.database.BaseModel;

public class SendPartThreadModel extends BaseModel {
    public static final String TABLE_NAME = "send_part_thread";
    public static final String SEND_TASK_ID = "send_task_id";
    public static final String PATH = "path";
    public static final String STATUS = "status";
    public static final String START = "start";
    public static final String END = "end";
    public static final String FINISHED = "finished";
    public static final String FILE_NAME = "file_name";
    public static final String TYPE = "type";
    public static final String IMEI = "imei";
    public static final String DATE = "date";
    public static final String MD5 = "md5";

    private long start;
    private long end;
    /**
     * A part starts with status 0 unless the constructor or setStatus supplies another value.
     */
    private byte status = 0;
    private String fileName;
    private String sendTaskId;
    private long finished;
    private String path;
    private int type;
    private String imei;
    private long date;
    private String md5;

    public SendPartThreadModel() {
    }

    /**
     * finished is not a parameter, so it starts at 0 until setFinished is called. The file name is
     * stored exactly as passed in and is not derived from path.
     */
    public SendPartThreadModel(String id, String sendTaskId, String path, String md5, long start, String fileName, long end, byte status, int type, String imei, long date) {
        super(id);
        this.sendTaskId = sendTaskId;
        this.path = path;
        this.start = start;
        this.end = end;
        this.type = type;
        this.imei = imei;
        this.status = status;
        this.date = date;
        this.md5 = md5;
        this.fileName = fileName;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", getId());
        values.put(SEND_TASK_ID, getSendTaskId());
        // The PATH column is filled from getTempName(), which returns the path field. Both names
        // therefore refer to the same stored value.
        values.put(PATH, getTempName());
        values.put(STATUS, getStatus());
        values.put(START, getStart());
        values.put(END, getEnd());
        values.put(FINISHED, getFinished());
        values.put(FILE_NAME, getFileName());
        values.put(DATE, getDate());
        values.put(TYPE, getType());
        values.put(IMEI, getImei());
        values.put(MD5, getMd5());
        return values;
    }

    /**
     * This accessor pair is the only way to read or write path, so code that wants the source path
     * must call getTempName and setTempName.
     */
    public String getTempName() {
        return path;
    }

    public void setTempName(String tempName) {
        this.path = tempName;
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

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public String getSendTaskId() {
        return sendTaskId;
    }

    public void setSendTaskId(String sendTaskId) {
        this.sendTaskId = sendTaskId;
    }

    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public void setStatus(byte status) {
        this.status = status;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
