/*
 * Stores one record per played file in the play_video_type table, matched by play URI, through a
 * single shared DAO instance. queryByUrl and queryById each read at most one row and map it with
 * fromCursor. upsert calls queryByUrl to choose between saving under the stored row's id and
 * inserting a new row. saveAll runs many saves in one transaction. findAll returns only rows whose
 * URI names an existing file and deletes the other rows as it scans.
 */
package com.evsatix.player.player.models.db.cache;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.player.models.db.entity.VideoTypeEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoTypeDao extends BaseDao<VideoTypeEntity> {

    /**
     * Also used as the log tag in every catch block here.
     */
    public static final String TABLE_NAME = "play_video_type";

    /**
     * Private, so the only instance is the one the holder creates.
     */
    private VideoTypeDao() {
        super(TABLE_NAME);
    }

    /**
     * The JVM initializes this nested class, and so builds INSTANCE, once, on its first use, which
     * is normally the first getInstance call.
     */
    public static class InstanceHolder {
        public final static VideoTypeDao INSTANCE = new VideoTypeDao();
    }

    public static VideoTypeDao getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the first row whose URI equals url exactly. It returns null for an empty or null
     * url, when no row matches, and on any exception, which is logged; the cursor is closed in
     * every case.
     */
    public VideoTypeEntity queryByUrl(String url) {
        VideoTypeEntity entity = null;
        if(!TextUtils.isEmpty(url)) {
            Cursor cursor = null;
            try {
                cursor = db.query(TABLE_NAME, null, VideoTypeEntity.KEY_PLAY_URI + " = ?", new String[]{url}, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    entity = fromCursor(cursor);
                }
            } catch (Exception e) {
                android.util.Log.d(TABLE_NAME, "queryByUrl:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return entity;
    }

    /**
     * Returns save's result when a row with the same playUri already exists. It returns 0 both
     * after an insert and for a null entity or URI, so the return value alone cannot tell those
     * cases apart.
     */
    @Override
    public long upsert(VideoTypeEntity entity) throws Exception {
        if(entity != null && entity.playUri != null) {
            VideoTypeEntity entityFounded = queryByUrl(entity.playUri);
            if(entityFounded != null) {
                // Carries the stored row's id into save so the write targets that row instead of a
                // new one.
                entity.setId(entityFounded.getId());
                long result = save(entity);
                return result;
            } else {
                insert(entity);
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Same pattern as queryByUrl, but matches the _id column with a bound parameter in raw SQL.
     */
    @Override
    public VideoTypeEntity queryById(String id) throws Exception {
        VideoTypeEntity entity = null;
        if(!TextUtils.isEmpty(id)) {
            Cursor cursor = null;
            try {
                String sql = "SELECT * FROM " + TABLE_NAME + " where _id= ?";
                cursor = db.rawQuery(sql, new String[]{id});
                if (cursor != null && cursor.moveToNext()) {
                    entity = fromCursor(cursor);
                }
            } catch (Exception e) {
                android.util.Log.d(TABLE_NAME, "queryByUrl:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return entity;
    }

    /**
     * The cursor must already be on a row. Columns are found by name, and getColumnIndexOrThrow
     * throws if one is missing; in the query methods that exception is caught, so they return
     * null.
     */
    private VideoTypeEntity fromCursor(Cursor cursor) {
        VideoTypeEntity entity = new VideoTypeEntity();

        entity.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
        entity.playUri = cursor.getString(cursor.getColumnIndexOrThrow(VideoTypeEntity.KEY_PLAY_URI));
        entity.playFileSize = cursor.getLong(cursor.getColumnIndexOrThrow(VideoTypeEntity.KEY_PLAY_FILE_SIZE));
        entity.playVideoType = cursor.getInt(cursor.getColumnIndexOrThrow(VideoTypeEntity.KEY_PLAY_VIDEO_TYPE));
        entity.playFileId = cursor.getString(cursor.getColumnIndexOrThrow(VideoTypeEntity.KEY_PLAY_FILE_ID));
        entity.playSubtitleId = cursor.getString(cursor.getColumnIndexOrThrow(VideoTypeEntity.KEY_PLAY_SUBTITLE_ID));

        return entity;
    }

    /**
     * Counts only the saves that did not throw. A failed item is skipped and the transaction still
     * commits, so 5 items with 1 failure returns 4 with 4 written. A null list throws in the loop,
     * lands in the outer catch, never reaches setTransactionSuccessful, and so rolls back and
     * returns 0.
     */
    public long saveAll(List<VideoTypeEntity> datas) {
        long len = 0;
        db.beginTransaction();
        try {
            for(VideoTypeEntity data : datas) {
                try {
                    save(data);
                    len ++;
                } catch (Exception e) {
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            // Commits only if setTransactionSuccessful ran; otherwise the transaction is rolled
            // back.
            db.endTransaction();
        }

        return len;
    }

    @Override
    public List<VideoTypeEntity> query(Pager pager) throws Exception {
        return null;
    }

    @Override
    public List<VideoTypeEntity> findAll() throws Exception {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null) {

                List<VideoTypeEntity> list = new ArrayList<VideoTypeEntity>();

                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(VideoTypeEntity.KEY_PLAY_URI));

                    // A row with an empty URI is neither returned nor deleted.
                    if(!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // isFile is false for a directory too, so a URI that now points at a
                        // directory also gets its row deleted.
                        if(file.isFile() && file.exists()) {
                            list.add(fromCursor(cursor));
                        } else {
                            // the file is gone: drop the stale record
                            deleteById(id);
                        }
                    }
                }

                return list;
            }
        } catch (Exception e) {
           android.util.Log.d(TABLE_NAME, e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Reached on an exception or a null cursor, so callers get null here but an empty list for
        // an empty table.
        return null;
    }
}
