/*
 * Base for rows stored by BaseDao: a string id plus each subclass's mapping of its fields to
 * ContentValues.
 */
package com.evsatix.player.base.database;

import android.content.ContentValues;

public abstract class DaoEntity {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public abstract ContentValues toContentValues();
}
