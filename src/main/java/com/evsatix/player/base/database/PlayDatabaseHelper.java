/*
 * Defines and upgrades the SQLite schema of the player's local database: cached and private video
 * files, search history, folders, shared files, video types, playback history and ad-rule records.
 * Table creation issues one CREATE TABLE IF NOT EXISTS per table, each in its own try, so a
 * failure on one table does not stop the ones after it. Upgrades step through every version
 * between the old and new numbers. Version 12 adds history subtitle columns; any other version
 * runs a per-version method found by reflection, or else a set of fallback steps that tolerate
 * being repeated because their errors are swallowed. The methods share no fields and work only
 * through the SQLiteDatabase passed in.
 */
package com.evsatix.player.base.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Method;

public class PlayDatabaseHelper extends BaseDatabaseHelper{

    public static final String DATABASE_NAME = "zed_play.db";
    /**
     * Schema version handed to the base helper along with the file name; migrate treats 12
     * specially and handles every other number up to the new version by reflection or the fallback
     * steps.
     */
    private static final int DATABASE_VERSION = 15;

    /**
     * Joined with a version number, so version 13 gives updateVersion13, the name migrate looks up
     * with a single SQLiteDatabase parameter.
     */
    private static final String UPDATE_METHOD_PREFIX = "updateVersion";

    public PlayDatabaseHelper(Context context) {
        super(context,DATABASE_NAME,DATABASE_VERSION);
    }

    /**
     * Returns null for any context; the real file name reaches the base class through the
     * constructor as DATABASE_NAME.
     */
    @Override
    public String getDbName(Context context) {
        return null;
    }

    /**
     * Creates all nine tables with their full current columns, including those that upgrades add
     * later with ALTER TABLE.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //缓存数据表
        try {
            // media_type defaults to -1 here; on upgraded databases addShareFileColumns adds the
            // same column with the same default.
            db.execSQL("CREATE TABLE IF NOT EXISTS cache_video_file( _id VARCHAR PRIMARY KEY"
                    + ", _data VARCHAR NOT NULL UNIQUE, bucket_display_name VARCHAR, date_added VARCHAR"
                    + ", duration INTEGER, _size INTEGER, play_time INTEGER, md5 VARCHAR,media_type INTEGER DEFAULT -1,play_folder_id VARCHAR,mini_thumb_magic VARCHAR )");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //私有域数据表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS private_scope( _id VARCHAR PRIMARY KEY"
                    + ", _data VARCHAR, bucket_display_name VARCHAR,fileSize INTEGER,duration INTEGER,play_time INTEGER" +
                    ",play_folder_id VARCHAR,suffix VARCHAR,source_Path VARCHAR,md5 VARCHAR,date INTEGER)");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //搜索历史数据表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS search_history( _id VARCHAR PRIMARY KEY" +
                     ", content VARCHAR, date VARCHAR)");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //视频文件夹表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS play_folder( _id VARCHAR PRIMARY KEY" +
                    ", name VARCHAR NOT NULL, remarks VARCHAR, sort VARCHAR, parent_id VARCHAR, type VARCHAR," +
                    " date VARCHAR  NOT NULL)");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //创建视频类型表
        try {
            // playUri is UNIQUE, so a second row with the same URI is rejected rather than
            // duplicated; failures creating this table go to Log.d instead of a stack trace.
            db.execSQL("CREATE TABLE IF NOT EXISTS play_video_type( _id VARCHAR PRIMARY KEY"
                    + ", playUri VARCHAR NOT NULL UNIQUE, playFileSize INTEGER,playVideoType INTEGER DEFAULT -1 " +
                    ",playFileId VARCHAR, playSubtitleId VARCHAR)");
        } catch (Exception e) {
            Log.d("play_video_type",e.getMessage());
        }

        //视频播放历史数据表
        try {
            // Already holds searchVideoBean, remoteVideoType, videoSubtitle, subtitleIndex and
            // subtitleState, the columns that addHistorySubtitleColumns and addSubtitleStateColumn
            // add on upgrade.
            db.execSQL("CREATE TABLE IF NOT EXISTS play_video_history( _id VARCHAR PRIMARY KEY" +
                    ", fileName VARCHAR NOT NULL , playDate INTEGER, playFileId VARCHAR, playMode INTEGER, playType INTEGER" +
                    ", playUri VARCHAR NOT NULL UNIQUE, videoSdHd INTEGER,seekTime INTEGER,totleTime INTEGER " +
                    ",playImgUrl VARCHAR ,searchVideoBean VARCHAR, remoteVideoType INTEGER ,videoSubtitle VARCHAR " +
                    ",subtitleIndex INTEGER ,subtitleState INTEGER )");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //共享文件数据表
        try {
            // Only android.database.SQLException is caught here, so any other runtime exception
            // from this statement leaves onCreate before ad_rule and facbook_ad_rule are created.
            db.execSQL("CREATE TABLE IF NOT EXISTS share_file( _id VARCHAR PRIMARY KEY" +
                    ", name VARCHAR NOT NULL, size INTEGER, path VARCHAR NOT NULL, type INTEGER" +
                    ", source INTEGER, fresh INTEGER, device_type INTEGER, other_nick VARCHAR" +
                    ", md5 VARCHAR, store_type INTEGER DEFAULT 1,dir INTEGER, date VARCHAR  NOT NULL)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {
            // On upgraded databases this same table comes from addShareFileColumns, and
            // facbook_ad_rule comes from createFacebookAdRuleTable.
            db.execSQL("CREATE TABLE IF NOT EXISTS ad_rule( _id VARCHAR PRIMARY KEY"
                     + ", ip varchar, date INTEGER, show_num INTEGER DEFAULT 0 )");
        } catch (Exception e) {
            Log.d("ad_rule",e.getMessage());
        }

        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS facbook_ad_rule( _id VARCHAR PRIMARY KEY" +
                     ", placement_id varchar, date INTEGER )");
        } catch (Exception e) {
            Log.d("ad_rule",e.getMessage());
        }
    }

    /**
     * Creates seven of the nine tables that onCreate makes, leaving out ad_rule and
     * facbook_ad_rule, and builds cache_video_file without media_type. Because of IF NOT EXISTS,
     * an existing table keeps whatever columns it already has.
     */
    @Override
    protected void onCreateTables(SQLiteDatabase db) {
        //缓存数据表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS cache_video_file( _id VARCHAR PRIMARY KEY"
                    + ", _data VARCHAR NOT NULL UNIQUE, bucket_display_name VARCHAR, date_added VARCHAR"
                    + ", duration INTEGER, _size INTEGER, play_time INTEGER, md5 VARCHAR" +
                    ",play_folder_id VARCHAR,mini_thumb_magic VARCHAR )");
        } catch (SQLException e) {
            e.printStackTrace();
        }


        //私有域数据表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS private_scope( _id VARCHAR PRIMARY KEY"
                    + ", _data VARCHAR, bucket_display_name VARCHAR,fileSize INTEGER,duration INTEGER,play_time INTEGER" +
                    ",play_folder_id VARCHAR,suffix VARCHAR,source_Path VARCHAR,md5 VARCHAR,date INTEGER)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //搜索历史数据表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS search_history( _id VARCHAR PRIMARY KEY" +
                    ", content VARCHAR, date VARCHAR)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //视频文件夹表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS play_folder( _id VARCHAR PRIMARY KEY" +
                    ", name VARCHAR NOT NULL, remarks VARCHAR, sort VARCHAR, parent_id VARCHAR, type VARCHAR," +
                    " date VARCHAR  NOT NULL)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //共享文件数据表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS share_file( _id VARCHAR PRIMARY KEY" +
                    ", name VARCHAR NOT NULL, size INTEGER, path VARCHAR NOT NULL, type INTEGER" +
                    ", source INTEGER, fresh INTEGER, device_type INTEGER, other_nick VARCHAR" +
                    ", md5 VARCHAR, store_type INTEGER DEFAULT 1,dir INTEGER, date VARCHAR  NOT NULL)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //创建视频类型表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS play_video_type( _id VARCHAR PRIMARY KEY"
                    + ", playUri VARCHAR NOT NULL UNIQUE, playFileSize INTEGER,playVideoType INTEGER DEFAULT -1" +
                    ",playFileId VARCHAR, playSubtitleId VARCHAR)");
        } catch (Exception e) {
            Log.d("play_video_type",e.getMessage());
        }

        //视频播放历史数据表
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS play_video_history( _id VARCHAR PRIMARY KEY" +
                    ", fileName VARCHAR NOT NULL , playDate INTEGER, playFileId VARCHAR, playMode INTEGER, playType INTEGER" +
                    ", playUri VARCHAR NOT NULL UNIQUE, videoSdHd INTEGER,seekTime INTEGER,totleTime INTEGER " +
                    ",playImgUrl VARCHAR ,searchVideoBean VARCHAR, remoteVideoType INTEGER ,videoSubtitle VARCHAR " +
                    ",subtitleIndex INTEGER ,subtitleState INTEGER )");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Does nothing when newVersion equals or is below oldVersion. Trace for 10 to 15: versions
        // 11, 13, 14 and 15 each look up updateVersionN and, since none is declared in this class,
        // run the four fallback steps; 12 calls addHistorySubtitleColumns. The fallback therefore
        // runs four times, and the repeats fail quietly inside each step.
        if (newVersion > oldVersion) {
            // getDeclaredMethod matches by name and exact parameter types, so a per-version method
            // must take exactly one SQLiteDatabase.
            Class[] paramTypes = new Class[1];
            paramTypes[0] = SQLiteDatabase.class;
            try {
                int startVersion = oldVersion + 1;
                int endVersion = newVersion;
                // 版本12直接调用，其余版本按 updateVersion+版本号 反射查找方法，找不到时执行各可重复的升级步骤；出错即停止升级
                for (int currVersion = startVersion; currVersion <= endVersion; currVersion++) {
                    if(currVersion == 12) {
                        addHistorySubtitleColumns(db);
                    }else {
                        try {
                            // getDeclaredMethod searches only the runtime class itself, not its
                            // superclasses, so an updateVersionN method must be declared on the
                            // concrete class being used.
                            Method method = getClass().getDeclaredMethod(UPDATE_METHOD_PREFIX + currVersion, paramTypes);
                            // A failure inside the found method arrives wrapped in
                            // InvocationTargetException and is not caught by the
                            // NoSuchMethodException handler below.
                            method.invoke(this, db);
                        } catch (NoSuchMethodException ex) {
                            // The fallback runs all four steps in this order no matter which
                            // version number is being applied.
                            addShareFileColumns(db);
                            addPlayTypeColumns(db);
                            addSubtitleStateColumn(db);
                            createFacebookAdRuleTable(db);
                        }
                    }
                }
            } catch (Exception e) {
                // Whatever escapes the loop is only printed, so migrate returns normally even when
                // later versions were never applied.
                e.printStackTrace();
            }
        }
    }

    /**
     * Each statement has its own empty catch, so a column that already exists is skipped without
     * blocking the next one. This is what lets the fallback run again for later versions. Besides
     * the share_file columns, it also adds media_type to cache_video_file and creates ad_rule.
     */
    protected void addShareFileColumns(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE share_file add fresh INTEGER DEFAULT 0 ;");
        } catch (Exception e) {
        }
        try {
            db.execSQL("ALTER TABLE share_file add device_type INTEGER DEFAULT 1;");
        } catch (Exception e) {
        }
        try {
            db.execSQL("ALTER TABLE share_file add other_nick varchar ;");
        } catch (Exception e) {
        }
        try {
            db.execSQL("ALTER TABLE share_file add md5 varchar ;");
        } catch (Exception e) {
        }
        try {
            db.execSQL("ALTER TABLE cache_video_file add media_type INTEGER DEFAULT -1 ;");
        } catch (Exception e) {
        }

        try {
            db.execSQL("ALTER TABLE share_file add store_type INTEGER DEFAULT 1 ;");
        } catch (Exception e) {
        }
        try {
            db.execSQL("ALTER TABLE share_file add dir varchar");
        } catch (Exception e) {
        }
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS ad_rule( _id VARCHAR PRIMARY KEY"
                    + ", ip varchar, date INTEGER, show_num INTEGER DEFAULT 0 )");
        } catch (Exception e) {
            Log.d("ad_rule",e.getMessage());
        }
    }


    /**
     * All four ALTERs share one try, so if the first column already exists the remaining three are
     * not attempted. migrate calls this only when applying version 12.
     */
    protected void addHistorySubtitleColumns(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE play_video_history add searchVideoBean VARCHAR ;");
            db.execSQL("ALTER TABLE play_video_history add remoteVideoType INTEGER ;");
            db.execSQL("ALTER TABLE play_video_history add videoSubtitle VARCHAR ;");
            db.execSQL("ALTER TABLE play_video_history add subtitleIndex INTEGER ;");
        } catch (Exception e) {
        }
    }

    /**
     * Both statements share one try, so if playFileId already exists, playSubtitleId is not
     * attempted in that call. migrate may call this several times during one upgrade.
     */
    protected void addPlayTypeColumns(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE play_video_type add playFileId VARCHAR");
            db.execSQL("ALTER TABLE play_video_type add playSubtitleId VARCHAR;");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 播放历史表增加字幕状态列
    protected void addSubtitleStateColumn(SQLiteDatabase db) {
        // When the fallback repeats for later versions, the duplicate-column failure is printed
        // and ignored.
        try {
            db.execSQL("ALTER TABLE play_video_history add subtitleState INTEGER ;");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //数据库版本更新
    protected void createFacebookAdRuleTable(SQLiteDatabase db){
        // Uses the same facbook_ad_rule spelling as onCreate, so both paths produce one table, and
        // IF NOT EXISTS makes repeat calls harmless.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS facbook_ad_rule( _id VARCHAR PRIMARY KEY" +
                    ", placement_id varchar, date INTEGER)");
        } catch (Exception e) {
            Log.d("ad_rule",e.getMessage());
        }
    }
}
