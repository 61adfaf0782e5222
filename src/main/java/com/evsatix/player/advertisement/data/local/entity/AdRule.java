/*
 * Database entity with an ip, a date as a long and a show count; toContentValues maps them with
 * the inherited id to the columns _id, ip, date and show_num.
 */
package com.evsatix.player.advertisement.data.local.entity;

import android.content.ContentValues;

import com.evsatix.player.base.database.DaoEntity;

public class AdRule extends DaoEntity {
    private String ip;
    private long date;
    private int showNum;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // id is inherited from DaoEntity; the column for showNum is named show_num.
        values.put("_id", id);
        values.put("ip", ip);
        values.put("date", date);
        values.put("show_num", showNum);
        return values;
    }
}
