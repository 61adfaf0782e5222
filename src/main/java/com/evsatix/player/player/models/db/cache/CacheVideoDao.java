/*
 * Stores and reads cached video records in the cache_video_file table through the database handle
 * inherited from BaseDao, reached through one lazily created shared instance. Every read builds
 * CacheVideoEntity objects from cursor rows with cursorToEntity, and most list reads drop rows
 * whose _data path is empty or is not an existing file, while getAll also deletes the rows of
 * vanished files. List writes run inside one transaction, and deleteEach and insertAllIfAbsent log
 * and skip a failing item so the rest still commit. Most lookups return null, or a null list, on
 * empty input or on a query error.
 */
package com.evsatix.player.player.models.db.cache;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evsatix.player.base.database.DaoEntity;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton data access object for cached video rows; the constructor is private, so callers
 * obtain it only through getInstance.
 */
public class CacheVideoDao
        extends BaseDao<CacheVideoEntity>
        implements com.evsatix.player.player.models.db.CacheVideoDao {
    public static final String TABLE_NAME = "cache_video_file";

    private CacheVideoDao() {
        super(TABLE_NAME);
    }

    /**
     * The Holder class is loaded on the first call, so the instance is created then, and JVM class
     * initialisation makes that creation happen once even under concurrent calls.
     */
    public static CacheVideoDao getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Delegates to insertIfAbsent, so a second insert of an entity with an already stored path
     * writes nothing and returns 0.
     */
    @Override
    public long insert(CacheVideoEntity entity)
            throws Exception {
        return insertIfAbsent(entity);
    }

    @Override
    public CacheVideoEntity findById(String id)
            throws Exception {
        return queryById(id);
    }

    /**
     * Returns 0 for a null entity or when a row with the same _data path already exists; otherwise
     * it writes through the inherited update method and returns that method's result.
     */
    public long insertIfAbsent(CacheVideoEntity cacheVideoEntity)
            throws Exception {
        long count = 0L;
        if ((cacheVideoEntity != null) && (findByPath(cacheVideoEntity.getPath()) == null)) {
            count = update(cacheVideoEntity);
        }
        return count;
    }

    /**
     * Precondition: the cursor is positioned on a row holding every column read below;
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and each caller
     * catches and logs it.
     */
    private CacheVideoEntity cursorToEntity(Cursor cursor) {

        String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
        String bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
        String date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED));
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
        String miniThumbMagic = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC));
        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
        long playTime = cursor.getLong(cursor.getColumnIndexOrThrow("play_time"));
        String str = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
        String playFolderId = cursor.getString(cursor.getColumnIndexOrThrow("play_folder_id"));
        int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow("media_type"));
        CacheVideoEntity entity = new CacheVideoEntity();
        entity.setId(id);
        entity.setBucketDisplayName(bucketDisplayName);
        entity.setDateAdded(date);
        entity.setDuration(duration);
        entity.setMiniThumbMagic(miniThumbMagic);
        entity.setSize(size);
        entity.setPath(str);
        entity.setPlayFolderId(playFolderId);
        entity.setPlayTime(playTime);
        entity.mediaType = mediaType;
        return entity;
    }

    /**
     * An empty or null id returns null without querying; when several rows share the id, only the
     * first one the cursor returns is used.
     */
    public CacheVideoEntity queryById(String id) {
        Cursor cursor = null;
        CacheVideoEntity cacheVideoEntity = null;
        if (!TextUtils.isEmpty(id)) {
            try {
                cursor = this.database.query("cache_video_file", null, "_id = ?", new String[]{id}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        cacheVideoEntity = cursorToEntity(cursor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return cacheVideoEntity;
    }

    /**
     * Exact match on the _data column, used by insertIfAbsent as its duplicate check; a query
     * error is logged and returns null, which looks the same as no match, so insertIfAbsent would
     * then write.
     */
    public CacheVideoEntity findByPath(String path) {
        Cursor cursor = null;
        CacheVideoEntity cacheVideoEntity = null;
        if (TextUtils.isEmpty(path))
            return cacheVideoEntity;

        try {
            cursor = this.database.query(TABLE_NAME, null, MediaStore.Video.VideoColumns.DATA + " = ?", new String[]{path}, null, null, null);
            if (cursor != null){
                if (cursor.moveToNext())
                    cacheVideoEntity = cursorToEntity(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return cacheVideoEntity;
    }

    @Override
    public List<CacheVideoEntity> getAll() throws Exception {
        Cursor cursor = null;
        ArrayList<CacheVideoEntity> list = null;
        try {
            // Newest first by date_added, with every column selected so cursorToEntity can read
            // the full row.
            cursor = this.database.query(TABLE_NAME, null, null, null, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " desc");
            if (cursor != null) {
                list = new ArrayList<CacheVideoEntity>();
                while (cursor.moveToNext()) {
                    // The id is read before the file check so that a row whose file is missing can
                    // be deleted by id while the cursor is still open.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    // Rows with an empty path are neither returned nor deleted; they stay in the
                    // table.
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if ((file.isFile()) && (file.exists())) {
                            list.add(cursorToEntity(cursor));
                        } else {
                            // the file is gone, so its row is removed
                            deleteById(id);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure discards the partly built list, so callers get null rather than a
            // partial result.
            list = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    @Override
    public List<CacheVideoEntity> queryPage(Pager pager) throws Exception {
        return null;
    }

    /**
     * Removes every row; it does nothing when the inherited database handle is null.
     */
    @Override
    public void clear() {
        if (this.database != null) {
            this.database.delete(TABLE_NAME, null, null);
        }
    }

    /**
     * getAll is called only for its side effect of deleting rows whose files are gone, and its
     * result is discarded; the new items are then added unless their path is already stored.
     * insertAllIfAbsent opens a nested transaction, which on Android commits only if this outer
     * one is also marked successful.
     */
    public void replaceAll(List<CacheVideoEntity> list) {
        if (this.database != null) {
            this.database.beginTransaction();
            try {
                getAll();
                insertAllIfAbsent(list);
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.database.endTransaction();
            }
        }
    }

    /**
     * Returns how many delete calls finished without throwing; with three items where the second
     * throws, the result is 2. A null list throws inside the try, is logged, and yields 0.
     */
    public long deleteEach(List<CacheVideoEntity> list) {

        long count = 0L;

        if (this.database != null) {
            this.database.beginTransaction();
            try {

                for (CacheVideoEntity cacheVideoEntity : list) {
                    try {

                        this.delete(cacheVideoEntity);

                        count++;

                    } catch (Exception e2) {

                        e2.printStackTrace();

                    }
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.database.endTransaction();
            }
        }
        return count;
    }

    /**
     * Running clear and insertAll in one transaction means that if insertAll throws,
     * setTransactionSuccessful is skipped and the delete is rolled back too, leaving the old rows
     * in place.
     */
    public void clearAndInsertAll(List<CacheVideoEntity> list) {
        if (this.database != null) {
            this.database.beginTransaction();
            try {
                clear();
                insertAll(list);
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.database.endTransaction();
            }
        }
    }

    /**
     * The count includes items skipped as duplicates, because insertIfAbsent returns 0 for them
     * without throwing; a list of one new item and one already stored path yields 2.
     */
    @Override
    public long insertAllIfAbsent(List<CacheVideoEntity> list) {
        long count = 0L;
        if (this.database != null) {
            this.database.beginTransaction();
            try {
                for (CacheVideoEntity cacheVideoEntity : list) {
                    try {
                        insertIfAbsent(cacheVideoEntity);
                        count = 1L + count;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.database.endTransaction();
            }
        }
        return count;
    }

    @Override
    public List<CacheVideoEntity> listByDirectory(String folderId) {
        Cursor cursor = null;
        ArrayList<CacheVideoEntity> list = null;
        if (TextUtils.isEmpty(folderId))
            return list;
        try {
            // Rows are matched on play_folder_id and ordered newest first; unlike getAll, rows
            // whose files are missing are skipped here but not deleted.
            cursor = this.database.query(TABLE_NAME, null, "play_folder_id = ? ", new String[]{folderId}, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " desc");
            if (cursor != null) {
                list = new ArrayList<CacheVideoEntity>();
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    if (TextUtils.isEmpty(path))
                        continue;


                    File file = new File(path);
                    if (!file.isFile())
                        continue;

                    if (!file.exists())
                        continue;

                    list.add(cursorToEntity(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public List<CacheVideoEntity> listAll() {
        Cursor cursor = null;
        ArrayList<CacheVideoEntity> list = null;
        try {
            // Returns only rows with no play_folder_id; SQL keywords ignore case, so the
            // mixed-case NUll still matches null values.
            cursor = this.database.query(TABLE_NAME, null, "play_folder_id is NUll", null, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " desc");
            if (cursor != null) {
                list = new ArrayList<CacheVideoEntity>();
                while (cursor.moveToNext()) {

                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    if (TextUtils.isEmpty(path))
                        continue;

                    File file = new File(path);
                    if (!file.isFile())
                        continue;

                    if (!file.exists())
                        continue;

                    list.add(cursorToEntity(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * The md5 argument is matched against the md5 column, and only the newest matching row is
     * examined: if its file is missing, the result is null even when an older row with the same
     * md5 points to an existing file.
     */
    @Override
    public CacheVideoEntity getByUrl(String md5) {
        Cursor cursor = null;
        CacheVideoEntity cacheVideoEntity = null;
        if (TextUtils.isEmpty(md5))
            return cacheVideoEntity;
        try {
            cursor = this.database.query(TABLE_NAME, null, "md5 = ?", new String[]{md5}, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " desc");
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    String str = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    if (TextUtils.isEmpty(str))
                        if (cursor != null) {
                            cursor.close();
                            return null;
                        }
                    // The entity is built only when the stored path names an existing regular
                    // file.
                    File file = new File(str);
                    if ((file.isFile()) && (file.exists())) {
                        cacheVideoEntity = cursorToEntity(cursor);
                    } else if (cursor != null) {
                        cursor.close();
                        return null;
                    }
                    return cacheVideoEntity;
                } else
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cacheVideoEntity;
    }

    @Override
    public List<CacheVideoEntity> listByName(String name) {
        Cursor cursor = null;
        ArrayList<CacheVideoEntity> list = null;
        if (TextUtils.isEmpty(name))
            return list;
        try {
            // The name is wrapped in % on both sides, so "cam" matches a bucket named "Camera",
            // because SQLite LIKE ignores ASCII case by default.
            cursor = this.database.rawQuery("select * from cache_video_file where bucket_display_name like ? order by date_added desc", new String[]{"%" + name + "%"});
            if (cursor != null) {
                list = new ArrayList<CacheVideoEntity>();
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    if (TextUtils.isEmpty(path))
                        continue;

                    File file = new File(path);
                    if (!file.isFile())
                        continue;

                    if (!file.exists())
                        continue;

                    list.add(cursorToEntity(cursor));
                }
                // Returning from inside the try still runs the finally block, so the cursor is
                // closed.
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Counts rows whose _data starts with the given path; for example "/sdcard/Movies" counts a
     * row stored as "/sdcard/Movies/a.mp4". An empty path or a query error gives 0.
     */
    @Override
    public long countByDirectory(String path) {
        long count = 0L;
        if (!TextUtils.isEmpty(path)) {
            Cursor cursor = null;
            try {
                // moveToFirst is required before getLong(0), because count(*) returns a single row
                // with a single column.
                cursor = this.database.rawQuery("select count(*) from cache_video_file where _data like ?", new String[]{path + "%"});
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getLong(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return count;
    }

    /**
     * Exact match on _data, newest first; unlike the other list reads, rows are returned without
     * checking that their files still exist.
     */
    @Override
    public List<CacheVideoEntity> listByTitle(String path) {
        Cursor cursor = null;
        ArrayList<CacheVideoEntity> list = null;
        if (TextUtils.isEmpty(path))
            return list;
        try {
            cursor = this.database.rawQuery("select * from cache_video_file where _data = ? order by date_added desc", new String[]{path});
            if (cursor != null) {
                list = new ArrayList<CacheVideoEntity>();
                while (cursor.moveToNext()) {
                    list.add(cursorToEntity(cursor));
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        } finally {
            if (cursor != null)
                cursor.close();

        }
        return list;
    }

    /**
     * Holds the shared instance so that it is created only when getInstance first touches this
     * class.
     */
    public static class Holder {
        public static final CacheVideoDao INSTANCE = new CacheVideoDao();
    }
}
