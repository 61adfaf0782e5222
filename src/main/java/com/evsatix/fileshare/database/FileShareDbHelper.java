/*
 * Supplies the fileshare.db name and version 3 to DatabaseHelper and defines the four task and
 * part-thread tables, plus the columns added on upgrade. Every table is keyed by a VARCHAR _id,
 * matching the string ids the DAOs look up.
 */
package com.evsatix.fileshare.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

class FileShareDbHelper extends DatabaseHelper {

    private static final String DB_NAME = "fileshare.db";
    /**
     * 当前字段索引版本
     */
    private static final int DB_VERSION = 3;

    public FileShareDbHelper(Context context) {
        super(context, DB_NAME, DB_VERSION);
    }

    /**
     * 创建所有表
     */
    @Override
    protected void onCreateTables(SQLiteDatabase db) {
        // send_part_thread and send_task have the path and status columns that cleanupMissingFiles
        // reads; the receive tables store dir and file names instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS send_part_thread( _id VARCHAR PRIMARY KEY, send_task_id VARCHAR, path VARCHAR, start INTEGER, end INTEGER, finished INTEGER, status TINYINT(7), file_name VARCHAR, type INTEGER, imei VARCHAR, md5 VARCHAR, date INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS receive_part_thread( _id VARCHAR PRIMARY KEY, receive_task_id VARCHAR, dir VARCHAR, start INTEGER, end INTEGER, finished INTEGER, status TINYINT(7), file_name VARCHAR, type INTEGER, imei VARCHAR, md5 VARCHAR, temp_name VARCHAR, date INTEGER)");
        // 创建发送任务表
        db.execSQL("CREATE TABLE IF NOT EXISTS send_task( _id VARCHAR PRIMARY KEY, path VARCHAR, finished INTEGER, status TINYINT(7), fileName VARCHAR, type INTEGER, length INTEGER, imei VARCHAR, md5 VARCHAR, session_id VARCHAR, date INTEGER)");
        // 创建接收任务表
        db.execSQL("CREATE TABLE IF NOT EXISTS receive_task( _id VARCHAR PRIMARY KEY, temp_name VARCHAR, dir VARCHAR, type INTEGER, finished INTEGER, status TINYINT(7), imei VARCHAR, md5 VARCHAR, file_name VARCHAR, length INTEGER, storage_type INTEGER, target_path VARCHAR, session_id VARCHAR, target_name VARCHAR, date INTEGER)");
    }

    /**
     * 更新表
     */
    @Override
    public void onUpgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Every upgrade attempts all three ALTERs, whatever the old and new versions are. Each
        // sits in its own try, so a failure, such as a column that CREATE TABLE already added,
        // does not block the others.
        try {
            String alterTableSql = "ALTER TABLE send_task add session_id varchar";
            db.execSQL(alterTableSql);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String alterTableSql = "ALTER TABLE receive_task add session_id varchar";
            db.execSQL(alterTableSql);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String alterTableSql = "ALTER TABLE receive_task add target_name varchar";
            db.execSQL(alterTableSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
