/*
 * Base SQLite helper that sends Android's create and upgrade callbacks to two abstract hooks that
 * subclasses implement. It wraps database opening so that failures are printed and the method
 * returns null instead of throwing. The writable handle is cached and reused while it stays open.
 */
package com.evsatix.fileshare.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

abstract public class DatabaseHelper extends SQLiteOpenHelper {

    public final static String TAG = DatabaseHelper.class.getName();
    private static final int VERSION = 1;
    private SQLiteDatabase database;

    private int version;

    public DatabaseHelper(Context context, String databaseName, int version) {
        super(context, databaseName, null, version);
        this.version = version;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            // Opens a new handle only when none is cached or the cached one was closed.
            if (database == null || !database.isOpen())
                database = super.getWritableDatabase();
        } catch (Exception e) {
            // After a failure the previous field value is returned, which may be null.
            e.printStackTrace();
        }
        return database;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = null;
        try {
            db = super.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when opening failed, so callers must check.
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreateTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // do per-table upgrades implemented by subclasses
            onUpgradeTables(db, oldVersion, newVersion);
        } catch (Exception e) {
            // The exception does not propagate to SQLiteOpenHelper.
            Log.e(DatabaseHelper.class.getName(), "Unable to upgrade database from version "
                    + oldVersion + " to new " + newVersion, e);
        }
    }

    /**
     * Called by {@link #onUpgrade(SQLiteDatabase, int, int)}; any exception thrown here is logged there.
     */
    public abstract void onUpgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Called by {@link #onCreate(SQLiteDatabase)} to create the tables.
     */
    protected abstract void onCreateTables(SQLiteDatabase db);
}
