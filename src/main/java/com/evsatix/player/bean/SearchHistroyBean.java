/*
 * One search history row stored through BaseDao and mapped to the _id, content and date columns.
 */
package com.evsatix.player.bean;

import android.content.ContentValues;

import com.evsatix.player.base.database.DaoEntity;

public class SearchHistroyBean extends DaoEntity {
    private String content;
    private String date;

    public SearchHistroyBean() {
    }

    public SearchHistroyBean(String content) {
        // The search text doubles as the id, so the same text always yields the same key; date is
        // the current epoch milliseconds written as a string.
        this.id = content;
        this.content = content;
        this.date = String.valueOf(System.currentTimeMillis());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("content", content);
        values.put("date", date);
        return values;
    }
}
