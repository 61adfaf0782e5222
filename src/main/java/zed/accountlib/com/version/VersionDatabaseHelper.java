/*
 * Stores per-version download records (id, URL, code, MD5, length and position, all as text) in
 * one SQLite table through a lazily created singleton helper. Static methods query, insert, update
 * and delete rows, and saveVersion picks insert or update by first querying the id. Most paths
 * close the database after their work, so the next call reopens it through getReadableDatabase or
 * getWritableDatabase.
 */
package zed.accountlib.com.version;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zed.accountlib.com.bean.VersionBean;

/**
 * 版本信息数据库Helper
 */
public class VersionDatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "version_table";
    /**
     * Non-final, so changing it before the first getInstance call changes the file name, which is
     * this value plus ".db".
     */
    public static String DATABASE_NAME = "version_download";
    public static final int DATABASE_VERSION = 1;

    /**
     * Created on the first getInstance call; later calls ignore their context and return this same
     * helper.
     */
    public static VersionDatabaseHelper instance = null;

    public static VersionDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (VersionDatabaseHelper.class) {
                if (instance == null) {
                    instance = new VersionDatabaseHelper(context, (DATABASE_NAME + ".db"), null, DATABASE_VERSION);
                }
            }
        }
        return instance;
    }

    public VersionDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is text, so length and position are stored as decimal strings; versionId is
        // the primary key, so a second row with the same id cannot be inserted, which saveVersion
        // avoids by querying first.
        db.execSQL("create table " + TABLE_NAME + " (" +
                "versionId text primary key," +
                "downloadUrl text," +
                "versionCode text," +
                "MD5 text," +
                "length text," +
                "position text" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            db.execSQL("create table " + TABLE_NAME + " (" +
                    "versionId text primary key," +
                    "downloadUrl text," +
                    "versionCode text," +
                    "MD5 text," +
                    "length text," +
                    "position text" +
                    ")");
        }
    }

    /**
     * Returns null when no row matches; versionId is the primary key, so at most one row is read.
     */
    public static VersionBean queryVersion(Context context, String versionId) {
        VersionBean targetVersion = null;
        SQLiteDatabase db = getInstance(context).getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, "versionId=?", new String[]{versionId}, null, null, null);

            // no matching row: return without closing the database
            if (cursor == null || !cursor.moveToNext()) {
                return null;
            }
            targetVersion = new VersionBean();
            targetVersion.setDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadUrl")));
            targetVersion.setVersionId(cursor.getString(cursor.getColumnIndex("versionId")));
            targetVersion.setVersionCode(cursor.getString(cursor.getColumnIndex("versionCode")));
            targetVersion.setPosition(cursor.getString(cursor.getColumnIndex("position")));
            targetVersion.setLength(cursor.getString(cursor.getColumnIndex("length")));
            targetVersion.setMD5(cursor.getString(cursor.getColumnIndex("MD5")));
            db.close();
            return targetVersion;
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception; the result is null if the failure came before the bean
        // was created, otherwise the bean as filled so far.
        return targetVersion;
    }

    /**
     * Matches rows by versionId and leaves that column unchanged; returns true unless an exception
     * is thrown, even if no row matched, because the update count is ignored.
     */
    public static Boolean updateVersion(Context context, VersionBean version) {
        SQLiteDatabase db = getInstance(context).getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("downloadUrl", version.getDownloadUrl());
            values.put("versionCode", version.getVersionCode());
            values.put("MD5", version.getMD5());
            values.put("position", version.getPosition());
            values.put("length", version.getLength());

            db.update(TABLE_NAME, values, "versionId=?", new String[]{version.getVersionId()});
            db.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
            return false;
        }
    }

    /**
     * SQLiteDatabase.insert reports a failed insert with -1 instead of throwing, and that value is
     * not checked, so this returns true unless an exception occurs.
     */
    public static Boolean insertVersion(Context context, VersionBean version) {
        SQLiteDatabase db = getInstance(context).getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("versionId", version.getVersionId());
            values.put("versionCode", version.getVersionCode());
            values.put("MD5", version.getMD5());
            values.put("position", version.getPosition());
            values.put("length", version.getLength());
            values.put("downloadUrl", version.getDownloadUrl());
            db.insert(TABLE_NAME, null, values);
            db.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
            return false;
        }
    }

    /**
     * Two separate database opens, not one transaction: the first save of an id inserts a row and
     * later saves of that id update it.
     */
    public static Boolean saveVersion(Context context, VersionBean version) {
        Boolean isSaveSuccess = false;
        if (queryVersion(context, version.getVersionId()) == null) {
            isSaveSuccess = insertVersion(context, version);
        } else {
            isSaveSuccess = updateVersion(context, version);
        }
        return isSaveSuccess;
    }

    /**
     * Removes every row whose downloadUrl equals the argument and returns true whatever the count,
     * failing only on an exception.
     */
    public static Boolean deleteVersion(Context context, String downloadUrl) {
        SQLiteDatabase db = getInstance(context).getWritableDatabase();
        try {
            db.delete(TABLE_NAME, "downloadUrl=?", new String[]{downloadUrl});
            db.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
            return false;
        }
    }
}
