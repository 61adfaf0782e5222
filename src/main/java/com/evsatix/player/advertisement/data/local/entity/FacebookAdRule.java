/*
 * Database entity pairing a placement id with a long date; toContentValues writes the inherited id
 * and both fields to the columns _id, placement_id and date.
 */
package com.evsatix.player.advertisement.data.local.entity;

import android.content.ContentValues;

import com.evsatix.player.base.database.DaoEntity;

public class FacebookAdRule extends DaoEntity {
    private String placementId;
    private long date;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        // The column name is in snake case, unlike the field name.
        values.put("placement_id", placementId);
        values.put("date", date);
        return values;
    }
}
