/*
 * Uses an SQLite table of Facebook ad records keyed by placement as a rolling 30-minute window.
 * countRecent counts a placement's rows dated at or after the cutoff, and deleteExpired drops rows
 * dated before it. Both compute the cutoff from the device clock at call time and compare it with
 * the date column as epoch milliseconds. Queries catch every exception, print it and fall back to
 * 0 or null, so a failed query looks the same as missing data.
 */
package com.evsatix.player.advertisement.data.local.dao.sqlite;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.player.advertisement.data.local.dao.FacebookAdDao;
import com.evsatix.player.advertisement.data.local.entity.FacebookAdRule;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;

import java.util.Calendar;
import java.util.List;

public class SqliteFacebookAdDao extends BaseDao<FacebookAdRule> implements FacebookAdDao {

    public SqliteFacebookAdDao() {
        // This table name must match the one written into the raw SQL below.
        super("facbook_ad_rule");
    }

    // Counts the rows of the placement from the last 30 minutes
    @Override
    public long countRecent(String placementId) {
        long result = 0L;
        Cursor cursor = null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, -30);
            // For example, a call at 10:45 gives a cutoff of 10:15, and rows dated at or after
            // that instant are counted.
            long recentAt = calendar.getTimeInMillis();
            // Grouping by the bound placement id groups by a constant, so a match gives one row;
            // with no matching rows SQLite returns no row at all, moveToNext is false, and the
            // result stays 0.
            cursor = database.rawQuery("select count(*) as count from facbook_ad_rule where placement_id =  ? and date >= ? group by ? ", new String[] {placementId, String.valueOf(recentAt), placementId});
            if (cursor != null && cursor.moveToNext()) {
                // Reads the value through the "count" alias declared in the query.
                result = cursor.getLong(cursor.getColumnIndexOrThrow("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public List<FacebookAdRule> getAll() throws Exception {
        return null;
    }

    @Override
    public long insert(FacebookAdRule entity) throws Exception {
        return 0;
    }

    @Override
    public FacebookAdRule findById(String id) throws Exception {
        // A null or empty id returns null without touching the database.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        FacebookAdRule rule = null;
        Cursor cursor = null;
        try {
            // Passing null for the columns selects all of them; only the first matching row is
            // read.
            cursor = database.query("facbook_ad_rule", null, "_id = ?", new String[] {id}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String idLocal = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String placementId = cursor.getString(cursor.getColumnIndexOrThrow("placement_id"));
                long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                rule = new FacebookAdRule();
                rule.setDate(date);
                rule.setPlacementId(placementId);
                rule.setId(idLocal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rule;
    }

    @Override
    public List<FacebookAdRule> queryPage(Pager pager) throws Exception {
        return null;
    }

    // Removes rows older than 30 minutes
    @Override
    public void deleteExpired() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, -30);
            long recentAt = calendar.getTimeInMillis();
            // Rows dated exactly at the cutoff are kept, in line with the >= test in countRecent.
            String sql = "DELETE  FROM  facbook_ad_rule WHERE  date < " + recentAt;
            database.execSQL(sql);
        } catch (Exception e) {
            // A failed delete is only printed, so callers cannot tell that it failed.
            e.printStackTrace();
        }
    }

}
