/*
 * Reads and clears the search_history SQLite table as a lazily created singleton. The constructor
 * opens one writable database, and every query reuses it. Paged reads sort newest first by the
 * date column and map each row's _id, content and date into a bean. All three readers catch and
 * print any exception instead of throwing it, and close their cursor in a finally block.
 */
package com.evsatix.player.resource.model.dao.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.database.PlayDatabaseHelper;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.resource.model.dao.SearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDbImpl extends BaseDao<SearchHistroyBean> implements SearchHistoryDao {

    /**
     * Opened once in the private constructor and shared by every query for the life of the
     * singleton.
     */
    private final SQLiteDatabase database;

    public static final String TABLE_NAME = "search_history";

    /**
     * The holder class is initialised on this first call, and the JVM's class initialisation makes
     * that creation thread-safe without locking.
     */
    public static SearchHistoryDbImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public List<SearchHistroyBean> getAll() throws Exception {
        return null;
    }

    @Override
    public List<SearchHistroyBean> queryPage(Pager pager) throws Exception {
        Cursor cursor = null;
        try {
            long start = pager.getOffset();
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT * from ");
            buffer.append(TABLE_NAME);
            buffer.append(" ORDER BY date DESC LIMIT ");
            buffer.append(pager.getPageSize());
            buffer.append(" Offset ");
            buffer.append(start);
            String sql = buffer.toString();
            cursor = database.rawQuery(sql, null);
            if (null != cursor) {
                List<SearchHistroyBean> data = new ArrayList<>();
                while (cursor.moveToNext()) {
                    SearchHistroyBean bean = new SearchHistroyBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    bean.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    data.add(bean);
                }
                // With no matching rows this is an empty list; null comes back only when the query
                // throws.
                return data;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The finally block runs on the return paths too, so the cursor is closed whether a
            // list, null or an exception ends the method.
            if (null != cursor) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public long insert(SearchHistroyBean cacheData) throws Exception {
        return 0;
    }

    @Override
    public SearchHistroyBean findById(String s) throws Exception {
        Cursor cursor = null;
        SearchHistroyBean data = null;
        try {
            // A null or empty id returns null without touching the database.
            if (TextUtils.isEmpty(s)) {
                return data;
            }
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT * FROM ");
            buffer.append(TABLE_NAME);
            buffer.append(" where _id = ?");
            String sql = buffer.toString();
            // The id is bound as a query argument rather than concatenated into the SQL text.
            cursor = database.rawQuery(sql, new String[]{s});
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    data = new SearchHistroyBean();
                    data.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    data.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    // Only the first matching row is read; with no row, data stays null.
                    break;
                }
                return data;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public List<SearchHistroyBean> searchHistoryPage(String keywords, Pager pager) throws Exception {
        Cursor cursor = null;
        // An empty or null keyword skips the query and the method returns null.
        if (!TextUtils.isEmpty(keywords)) {
            try {
                long start = pager.getOffset();
                StringBuilder buffer = new StringBuilder();
                buffer.append("SELECT * from ");
                buffer.append(TABLE_NAME);
                buffer.append(" where content like ? ");
                buffer.append(" ORDER BY date DESC LIMIT ");
                buffer.append(pager.getPageSize());
                buffer.append(" Offset ");

                buffer.append(start);
                String sql = buffer.toString();
                // Wrapping the keyword in % gives a substring match, so "cat" matches
                // "concatenate" as well as "cat".
                cursor = database.rawQuery(sql, new String[]{"%" + keywords + "%"});
                if (null != cursor) {
                    List<SearchHistroyBean> data = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        SearchHistroyBean bean = new SearchHistroyBean();
                        bean.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
                        bean.setDate(cursor.getString(cursor.getColumnIndex("date")));
                        data.add(bean);
                    }
                    // An empty list means nothing matched; null means the keyword was empty or the
                    // query threw.
                    return data;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    @Override
    public void clearAll() {
        try {
            // Removes every row but keeps the table, and any failure is only printed, so callers
            // get no signal.
            String sql = "delete  from " + TABLE_NAME;
            database.execSQL(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Private so that the only instance is the one the holder creates.
     */
    private SearchHistoryDbImpl() {
        super(TABLE_NAME);
        PlayDatabaseHelper helper = new PlayDatabaseHelper(AppHelper.getContext());
        // The helper is built from the context AppHelper returns, and the writable database is
        // kept for all later calls.
        database = helper.getWritableDatabase();
    }

    /**
     * This nested class runs the constructor, and so opens the database, only when getInstance
     * first reads INSTANCE.
     */
    public static class InstanceHolder {

        public static final SearchHistoryDbImpl INSTANCE = new SearchHistoryDbImpl();
    }
}
