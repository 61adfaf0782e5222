/*
 * Base SQLiteOpenHelper that keeps one writable handle open between calls and returns null instead
 * of throwing when opening fails. It hands upgrades to the subclass's migrate, which also declares
 * the hooks for the database name and table creation.
 */
package com.evsatix.player.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    private static final int DEFAULT_VERSION = 1;
    public static final String TAG = BaseDatabaseHelper.class.getName();
    /**
     * 获取数据库名字
     */
    public abstract String getDbName(Context context);

    /**
     * Cached writable handle, reused for as long as it stays open.
     */
    private SQLiteDatabase database;
    /**
     * 数据库版本号
     */
    private int version;

    public BaseDatabaseHelper(Context context,String name,int version) {
        super(context,name, null, version);
        this.version = version;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            // Opens again only when nothing is cached or the cached handle was closed, so repeated
            // calls share one instance.
            if (database == null || !database.isOpen()) {
                database = super.getWritableDatabase();
            }
        }catch (Exception e){
            // After a failure the previous value of database is returned, which may be null or a
            // closed handle.
            e.printStackTrace();
        }
        return database;
    }
    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Not cached, and null is returned if opening throws.
        SQLiteDatabase db = null;
        try {
            db = super.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any exception from migrate is only logged, so onUpgrade still returns normally and
            // the open goes ahead.
            migrate(db, oldVersion, newVersion);
        } catch (Exception ex) {
            Log.e(BaseDatabaseHelper.class.getName(), "Unable to upgrade database from version " + oldVersion + " to new "
                    + newVersion, ex);
        }
    }

    protected abstract void onCreateTables(SQLiteDatabase db);
    public abstract void migrate(SQLiteDatabase database, int oldVersion, int newVersion);
}
