/*
 * Maps rows of the ad_rule SQLite table, read through the database handle inherited from BaseDao,
 * into AdRule objects carrying id, ip, date and show count. Lookups go by _id or by ip within a
 * date range, and deleteBefore prunes rows dated outside a window. Each query closes its cursor in
 * a finally block and prints, rather than rethrows, any failure.
 */
package com.evsatix.player.advertisement.data.local.dao.sqlite;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.player.advertisement.data.local.dao.AdRuleDao;
import com.evsatix.player.advertisement.data.local.entity.AdRule;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;

import java.util.ArrayList;
import java.util.List;

public class SqliteAdRuleDao extends BaseDao<AdRule> implements AdRuleDao {

    public SqliteAdRuleDao() {
        super("ad_rule");
    }

    @Override
    public List<AdRule> getAll() throws Exception {
        return null;
    }

    @Override
    public long insert(AdRule entity) throws Exception {
        return 0;
    }

    @Override
    public AdRule findById(String id) throws Exception {
        // A null or empty id returns null without touching the database.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        AdRule rule = null;
        Cursor cursor = null;
        try {
            cursor = database.query("ad_rule", null, "_id = ?", new String[] {id}, null, null, null);
            // Only the first matching row is read; null comes back both when no row matches and
            // when the query throws, so callers cannot tell these apart.
            if (cursor != null && cursor.moveToNext()) {
                String idLocal = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String ip = cursor.getString(cursor.getColumnIndexOrThrow("ip"));
                long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                int showNum = cursor.getInt(cursor.getColumnIndexOrThrow("show_num"));
                rule = new AdRule();
                rule.setDate(date);
                rule.setIp(ip);
                rule.setId(idLocal);
                rule.setShowNum(showNum);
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
    public List<AdRule> queryPage(Pager pager) throws Exception {
        return null;
    }

    @Override
    public List<AdRule> queryByIpAndDate(String ip, long begin, long end) {
        Cursor cursor = null;
        try {
            // BETWEEN includes both ends, so with begin=100 and end=200, rows dated 100, 150 and
            // 200 all match.
            cursor = database.rawQuery("select * from ad_rule where ip =  ? and date BETWEEN ? and ?", new String[] {ip, String.valueOf(begin), String.valueOf(end)});
            if (cursor != null) {
                List<AdRule> rules = new ArrayList<>();
                while (cursor.moveToNext()) {
                    AdRule rule = new AdRule();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String ipLocal = cursor.getString(cursor.getColumnIndexOrThrow("ip"));
                    int showNum = cursor.getInt(cursor.getColumnIndexOrThrow("show_num"));
                    long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                    rule.setId(id);
                    rule.setIp(ipLocal);
                    rule.setDate(date);
                    rule.setShowNum(showNum);
                    rules.add(rule);
                }
                // When nothing matches, the result is an empty list; null is returned only when
                // the cursor is null or reading fails.
                return rules;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Keeps only the rules whose date lies between date and lastDate
    @Override
    public void deleteBefore(long date, long lastDate) {
        try {
            // The bounds are long values concatenated into the statement; with date=100 and
            // lastDate=200, rows dated 99 or 201 are deleted while rows dated 100 through 200
            // survive.
            String sql = "DELETE  FROM  ad_rule WHERE  _id not in(select _id from ad_rule where date BETWEEN "+ date+" and "+lastDate +")";
            database.execSQL(sql);
        } catch (Exception e) {
            // Failures are printed and dropped, so the caller gets no sign that nothing was
            // deleted.
            e.printStackTrace();
        }
    }
}
