/*
 * Stores and reads playback history rows in the play_video_history table through one shared
 * instance returned by getInstance. save upserts a row: it finds an existing row by file id when
 * the play type is 10113, or by uri otherwise, then either updates that row under its id or adds a
 * new one. All lookups turn the current cursor row into an entity through fromCursor. The BaseDao
 * overrides route insert to save and findById to queryById, and getAll lists rows newest first by
 * playDate.
 */
package com.evsatix.player.player.models.db.cache;

import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.player.base.database.DaoEntity;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.player.models.db.entity.PlayHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryDao extends BaseDao {

    public static final String TABLE_NAME = "play_video_history";

    private PlayHistoryDao () {
        super(TABLE_NAME);
    }

    /**
     * The JVM initializes Holder only when getInstance first reads INSTANCE, so the private
     * constructor runs once and only then.
     */
    public static class Holder {
        public static final PlayHistoryDao INSTANCE = new PlayHistoryDao();
    }

    public static PlayHistoryDao getInstance () {
        return Holder.INSTANCE;
    }

    public long save(PlayHistoryEntity playHistory) throws Exception {
        // Only a null uri is rejected here; an empty uri passes, findByUri then returns null for
        // it, and the entity is added as a new row.
        if (playHistory == null || playHistory.playUri == null) {
            return 0;
        }
        PlayHistoryEntity tmp;
        // play type 10113 is matched by file id, every other type by uri
        if (playHistory.playType != 10113) {
            tmp = findByUri(playHistory.playUri);
        } else {
            // An empty or null file id makes findByFileId return null, so a 10113 entry without a
            // file id is always added rather than matched.
            tmp = findByFileId(playHistory.playFileId);
        }
        if (tmp != null) {
            // Copying the stored id onto the caller's entity makes update overwrite the matched
            // row; this changes the object that was passed in.
            playHistory.setId(tmp.getId());
            return update(playHistory);
        } else {
            add(playHistory);
            // Returns 0 here and for rejected input alike, so callers cannot tell a new row from a
            // skipped save by the return value.
            return 0;
        }
    }

    protected PlayHistoryEntity fromCursor(Cursor cursor) {
        PlayHistoryEntity entity = new PlayHistoryEntity();
        // getColumnIndexOrThrow throws if a column is absent; the finders catch that and return
        // null, so a schema mismatch looks like no match.
        entity.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
        entity.fileName = cursor.getString(cursor.getColumnIndexOrThrow("fileName"));
        entity.playDate = cursor.getLong(cursor.getColumnIndexOrThrow("playDate"));
        entity.playFileId = cursor.getString(cursor.getColumnIndexOrThrow("playFileId"));
        entity.playMode = cursor.getInt(cursor.getColumnIndexOrThrow("playMode"));
        entity.playType = cursor.getInt(cursor.getColumnIndexOrThrow("playType"));
        entity.playUri = cursor.getString(cursor.getColumnIndexOrThrow("playUri"));
        entity.videoSdHd = cursor.getInt(cursor.getColumnIndexOrThrow("videoSdHd"));
        entity.seekTime = cursor.getLong(cursor.getColumnIndexOrThrow("seekTime"));
        // The stored column is named totleTime while the field is totalTime; the two must change
        // together.
        entity.totalTime = cursor.getLong(cursor.getColumnIndexOrThrow("totleTime"));
        entity.playImgUrl = cursor.getString(cursor.getColumnIndexOrThrow("playImgUrl"));
        entity.searchVideoBean = cursor.getString(cursor.getColumnIndexOrThrow("searchVideoBean"));
        entity.remoteVideoType = cursor.getInt(cursor.getColumnIndexOrThrow("remoteVideoType"));

        entity.videoSubtitle = cursor.getString(cursor.getColumnIndexOrThrow("videoSubtitle"));
        entity.subtitleIndex = cursor.getInt(cursor.getColumnIndexOrThrow("subtitleIndex"));
        entity.subtitleState = cursor.getInt(cursor.getColumnIndexOrThrow("subtitleState"));

        return entity;
    }

    public PlayHistoryEntity queryById (String id) throws Exception {
        PlayHistoryEntity historyEntity = null;
        Cursor cursor = null;
        try {
            // Empty id returns null without querying; the finally block still runs but finds no
            // cursor to close.
            if (TextUtils.isEmpty(id)) {
                return historyEntity;
            }
            String sql = "SELECT * FROM " + TABLE_NAME + " where _id= ?";
            cursor = database.rawQuery(sql, new String[]{id});
            // Only the first row is read; any further rows with the same id are ignored.
            if (cursor != null && cursor.moveToNext()) {
                historyEntity = fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return historyEntity;
    }

    public PlayHistoryEntity findByFileId(String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // With no ordering given, if several rows share a file id, which one comes back is not
            // fixed by this query.
            cursor = database.query(TABLE_NAME, null, "playFileId = ?", new String[]{fileId}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return fromCursor(cursor);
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

    public PlayHistoryEntity findByUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE_NAME, null, "playUri = ?", new String[]{uri}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return fromCursor(cursor);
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

    /**
     * Failures are printed and swallowed, so callers get no signal that rows remain.
     */
    public void deleteAll() {
        try {
            database.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<PlayHistoryEntity> getAll() throws Exception {
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE_NAME, null, null, null, null, null,
                    "playDate DESC");
            List<PlayHistoryEntity> arrayList;
            if (cursor != null) {
                arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    arrayList.add(fromCursor(cursor));
                }
            } else {
                // A null cursor yields null, while an empty table yields an empty list, so callers
                // must handle both.
                arrayList = null;
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public long insert(DaoEntity entity) throws Exception {
        // The cast throws ClassCastException for any other DaoEntity type, and nothing here
        // catches it.
        return save((PlayHistoryEntity) entity);
    }

    @Override
    public DaoEntity findById(String s) throws Exception {
        return queryById(s);
    }

    @Override
    public List<PlayHistoryEntity> query(Pager pager) throws Exception {
        return null;
    }
}
