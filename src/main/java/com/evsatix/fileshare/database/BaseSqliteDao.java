/*
 * Implements the generic DAO over one SQLite table named at construction, turning each model into
 * ContentValues for inserts and updates. Subclasses supply findAll and findById, and save and
 * saveAll call findById to choose between update and insert. Every public write method is
 * synchronized on the DAO instance, and each batch method runs its loop inside one transaction.
 * cleanupMissingFiles removes rows whose path no longer points to a usable file.
 */
package com.evsatix.fileshare.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSqliteDao<T extends BaseModel> implements BaseDao<T> {
    private String tableName;
    protected final SQLiteDatabase database;

    public BaseSqliteDao(String tableName) {
        this.tableName = tableName;
        // Each DAO instance builds its own helper from the application context and opens a
        // writable database.
        this.database = new FileShareDbHelper(AppContext.getContext()).getWritableDatabase();
    }

    /**
     * 帮助调用者注意散落在文件系统中的文件已经被用户删除
     * 对于已经删除的任务, 从数据库中删除其记录
     */
    protected void cleanupMissingFiles() {
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName, null);
        // Expects _id, path and status columns; ids are collected during the scan and deleted in
        // one statement after the cursor closes.
        List<String> deletedIds = new ArrayList<>();

        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                byte status = (byte) cursor.getShort(cursor.getColumnIndex("status"));

                // A row with no path cannot refer to a file, so it is always removed.
                if (path == null) {
                    deletedIds.add(id);
                    continue;
                }

                File file = new File(path);
                // 状态为 -3 的任务不做可发送检查, 只检查文件是否存在
                if (status != -3
                        && !FileUtils2.isFileSendable(id, path)) {
                    deletedIds.add(id);
                    continue;
                } else if (!file.exists()) {
                    deletedIds.add(id);
                }
            }
        } finally {
            cursor.close();
            // Runs in finally, so ids collected before an exception in the loop are still deleted.
            if (deletedIds.size() > 0) {
                String ids = TextUtils.join(", ", deletedIds);
                if (Logger.enabled) {
                    Logger.debug(this, "delete %s", ids);
                }
                // With ids a and b this executes DELETE FROM table WHERE _id IN ('a', 'b'); each
                // id is quoted as a string literal to match the VARCHAR key.
                database.execSQL(FileUtils2.format("DELETE FROM %s WHERE %s IN ('%s');", tableName, "_id",
                        TextUtils.join("', '", deletedIds)));
            }
        }
    }

    public synchronized long insert(T model) {
        ContentValues values = model.toContentValues();
        return database.insert(tableName, null, values);
    }

    public synchronized long insertAll(List<T> models) {
        long count = 0;
        database.beginTransaction();
        long rowId = 0;
        try {
            for (T m : models) {
                // The per-row catch keeps one failing model from aborting the rest, so the
                // transaction still commits the rows that succeeded.
                try {
                    rowId = database.insert(tableName, null, m.toContentValues());
                    count++;
                } catch (Exception e) {
                    e.printStackTrace();
                    rowId = 0;
                }
                System.out.println(rowId);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    /**
     * A null model returns 0; an existing id is updated and the affected row count returned,
     * otherwise insert's row id is returned.
     */
    public synchronized long save(T model) {
        long count = 0;
        if (model == null) {
            return count;
        }

        if (findById(model.getId()) != null) {
            ContentValues values = model.toContentValues();
            count = database.update(tableName, values, "_id = ? ", new String[]{String.valueOf(model
                    .getId())});
        } else {
            count = insert(model);
        }

        return count;
    }

    public synchronized long saveAll(List<T> models) {
        long count = 0;
        if (models != null) {
            database.beginTransaction();
            try {
                for (T m : models) {
                    // Existence is checked per model inside the open transaction; count includes
                    // every model, whether updated or inserted.
                    if (findById(m.getId()) != null) {
                        ContentValues values = m.toContentValues();
                        database.update(tableName, values, "_id = ? ", new String[]{String.valueOf
                                (m.getId())});
                    } else {
                        ContentValues values = m.toContentValues();
                        database.insert(tableName, null, values);
                    }
                    count++;
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return count;
    }

    public abstract List<T> findAll();

    public synchronized long delete(T model) {
        long count = 0;
        count = database.delete(tableName, "_id = ?", new String[]{String.valueOf(model.getId())});
        return count;
    }

    public synchronized long deleteById(String id) {
        long count = 0;
        count = database.delete(tableName, "_id = ?", new String[]{String.valueOf(id)});
        return count;
    }

    public synchronized long deleteAll(List<T> models) {
        long count = 0;
        if (models != null) {
            database.beginTransaction();
            try {
                for (T m : models) {
                    // delete is also synchronized, but this thread already holds the monitor, so
                    // the reentrant call proceeds; count includes models that matched no row.
                    delete(m);
                    count++;
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return count;
    }

    public abstract T findById(String id);
}
