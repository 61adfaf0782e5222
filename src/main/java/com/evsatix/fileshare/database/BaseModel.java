/*
 * Abstract base for stored records: holds an id, a path and a status byte, and leaves each
 * subclass to produce the ContentValues written to the database.
 */
package com.evsatix.fileshare.database;

import android.content.ContentValues;

public abstract class BaseModel {
    protected String id;
    protected String path;
    protected byte status;

    public BaseModel() {
    }

    public BaseModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    /**
     * The base class puts nothing into the values itself, so each subclass must add id, path and
     * status if they belong in its row.
     */
    public abstract ContentValues toContentValues();
}
