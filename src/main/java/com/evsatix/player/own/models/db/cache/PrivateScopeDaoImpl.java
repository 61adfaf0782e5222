/*
 * Caches private media file records in the private_scope table and reads them back as
 * PrivateScopeEntity objects. The single-row lookup, the folder and unassigned lists and the full
 * listing each query the table, copy the same columns into a fresh entity per row, and close the
 * cursor in a finally block. The folder and unassigned lists skip rows whose stored path is not an
 * existing regular file. getAll and removeMissingFiles instead delete stale rows through
 * deleteById. Query failures are printed rather than thrown, giving a null result or, for the
 * sweep, an early stop.
 */
package com.evsatix.player.own.models.db.cache;

import android.Manifest;
import android.database.Cursor;
import android.text.TextUtils;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.data.database.dao.BaseDao;
import com.evsatix.player.own.models.db.PrivateScopeDao;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrivateScopeDaoImpl extends BaseDao<PrivateScopeEntity> implements PrivateScopeDao {
  /**
   * Handed to the base DAO in the constructor and used as the target of every query here, so
   * changing it points all lookups and deletions at a different table.
   */
  public static final String TABLE_NAME = "private_scope";

  public PrivateScopeDaoImpl() {
    super(TABLE_NAME);
  }

  /**
   * Returns the instance created when InstanceHolder is first loaded, so callers going through
   * here share one object.
   */
  public static PrivateScopeDaoImpl getInstance() {
    return PrivateScopeDaoImpl.InstanceHolder.INSTANCE;
  }

  /**
   * Persistence goes entirely through the base class save, and the returned long is whatever save
   * yields.
   */
  public long insertEntity(PrivateScopeEntity privateScopeEntity) throws Exception {
    return save(privateScopeEntity);
  }

  public PrivateScopeEntity queryById(String id) throws Exception {
    Cursor cursor = null;
    try {
      // Null or empty ids return null before any query runs.
      if (TextUtils.isEmpty(id)) {
        return null;
      }
      // The id is bound as a selection argument rather than concatenated into the SQL text.
      cursor = db.query(TABLE_NAME, null, "_id = ?"
          , new String[] {String.valueOf(id)}, null, null, null);
      if (cursor != null) {
        // Only the first matching row becomes an entity and is returned at once; the finally block
        // still closes the cursor on that early return. No check is made that the file is still on
        // disk, unlike the list queries.
        while (cursor.moveToNext()) {
          String mId  = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
          String mPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          String mFolderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
          long mFileSize  = cursor.getLong(cursor.getColumnIndexOrThrow("fileSize"));
          long mAdded  = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
          long mDuration  = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
          long mPlayTime  = cursor.getLong(cursor.getColumnIndexOrThrow("play_time"));
          String mSuffix = cursor.getString(cursor.getColumnIndexOrThrow("suffix"));
          String mSourcePath = cursor.getString(cursor.getColumnIndexOrThrow("source_Path"));
          String mMD5 = cursor.getString(cursor.getColumnIndexOrThrow("md5"));
          PrivateScopeEntity entity = new PrivateScopeEntity();
          entity.setId(mId);
          entity.setPath(mPath);
          entity.setBucketDisplayName(mFolderName);
          entity.setFileSize(mFileSize);
          entity.setDate(mAdded);
          entity.setDuration(mDuration);
          entity.setPlayTime(mPlayTime);
          entity.setSuffix(mSuffix);
          entity.setSourcePath(mSourcePath);
          entity.setMd5(mMD5);
          return entity;
        }
        // Reached when the cursor has no rows, so an unknown id gives null.
        return null;
      }
    } catch (Exception e) {
      // Any failure is printed and the method falls through to return null, for example
      // getColumnIndexOrThrow throwing because a column is missing from the table.
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  @Override public List<PrivateScopeEntity> findByFolderId(String id) {
    Cursor cursor = null;
    try {
      if (TextUtils.isEmpty(id)) {
        return null;
      }
      // Rows come back newest first by date: rows dated 300, 100 and 200 are returned as 300, 200
      // and 100.
      cursor = db.query(TABLE_NAME, null, "play_folder_id = ? ", new String[] {id}, null, null,"date desc");
      if (cursor != null) {
        List<PrivateScopeEntity> entities = new ArrayList<>();
        while (cursor.moveToNext()) {
          String mPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          // Rows whose _data is empty, or does not name an existing regular file, are left out of
          // the list but kept in the table. A folder with three rows, one of whose files was
          // deleted, therefore yields a two-element list.
          if (!TextUtils.isEmpty(mPath)
              &&  new File(mPath).isFile() && new File(mPath).exists()){
            String mId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            String mFolderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
            long mAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
            long mDuration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
            long mFileSize = cursor.getLong(cursor.getColumnIndexOrThrow("fileSize"));
            long mPlayTime = cursor.getLong(cursor.getColumnIndexOrThrow("play_time"));
            String mSuffix = cursor.getString(cursor.getColumnIndexOrThrow("suffix"));
            String mSourcePath = cursor.getString(cursor.getColumnIndexOrThrow("source_Path"));
            String mMD5 = cursor.getString(cursor.getColumnIndexOrThrow("md5"));
            PrivateScopeEntity entity = new PrivateScopeEntity();
            entity.setId(mId);
            entity.setBucketDisplayName(mFolderName);
            entity.setDate(mAdded);
            entity.setDuration(mDuration);
            entity.setFileSize(mFileSize);
            entity.setPlayTime(mPlayTime);
            entity.setPath(mPath);
            entity.setSuffix(mSuffix);
            entity.setSourcePath(mSourcePath);
            entity.setMd5(mMD5);
            entities.add(entity);
          }
        }
        // A non-null empty list means the query ran and no row passed the file check. Null means
        // the id was empty or the query failed.
        return entities;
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

  @Override public List<PrivateScopeEntity> findUnassigned() {
    Cursor cursor = null;
    try {
      // Selects rows with no folder id, and SQL keywords are case-insensitive, so the mixed-case
      // NULL still matches. It uses the same newest-first order and file filter as the folder
      // query.
      cursor = db.query(TABLE_NAME, null, "play_folder_id is NUll", null, null, null,"date desc");
      if (cursor != null) {
        List<PrivateScopeEntity> entities = new ArrayList<>();
        while (cursor.moveToNext()) {
          String mPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          if (!TextUtils.isEmpty(mPath)
          &&  new File(mPath).isFile() && new File(mPath).exists()) {
            String mId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            String mFolderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
            long mAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
            long mDuration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
            long mFileSize = cursor.getLong(cursor.getColumnIndexOrThrow("fileSize"));
            long mPlayTime = cursor.getLong(cursor.getColumnIndexOrThrow("play_time"));
            String mSuffix = cursor.getString(cursor.getColumnIndexOrThrow("suffix"));
            String mSourcePath = cursor.getString(cursor.getColumnIndexOrThrow("source_Path"));
            String mMD5 = cursor.getString(cursor.getColumnIndexOrThrow("md5"));
            PrivateScopeEntity entity = new PrivateScopeEntity();
            entity.setId(mId);
            entity.setBucketDisplayName(mFolderName);
            entity.setDate(mAdded);
            entity.setDuration(mDuration);
            entity.setFileSize(mFileSize);
            entity.setPlayTime(mPlayTime);
            entity.setPath(mPath);
            entity.setSuffix(mSuffix);
            entity.setSourcePath(mSourcePath);
            entity.setMd5(mMD5);
            entities.add(entity);
          }
        }
        return entities;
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

  @Override public List<PrivateScopeEntity> findAllByFolderId(String id) {
    Cursor cursor = null;
    try {
      // There is no empty-id guard here, unlike findByFolderId. An empty string is bound as is and
      // matches only rows whose folder id is the empty string.
      cursor = db.query(TABLE_NAME, null, "play_folder_id = ? ", new String[] {id}, null, null,"date desc");
      if (cursor != null) {
        List<PrivateScopeEntity> entities = new ArrayList<>();
        while (cursor.moveToNext()) {
          String mPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          if (!TextUtils.isEmpty(mPath)
              &&  new File(mPath).isFile() && new File(mPath).exists()) {
            String mId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            String mFolderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
            long mAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
            long mDuration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
            long mFileSize = cursor.getLong(cursor.getColumnIndexOrThrow("fileSize"));
            long mPlayTime = cursor.getLong(cursor.getColumnIndexOrThrow("play_time"));
            String mSuffix = cursor.getString(cursor.getColumnIndexOrThrow("suffix"));
            String mSourcePath = cursor.getString(cursor.getColumnIndexOrThrow("source_Path"));
            String mMD5 = cursor.getString(cursor.getColumnIndexOrThrow("md5"));
            PrivateScopeEntity entity = new PrivateScopeEntity();
            entity.setId(mId);
            entity.setBucketDisplayName(mFolderName);
            entity.setDate(mAdded);
            entity.setDuration(mDuration);
            entity.setFileSize(mFileSize);
            entity.setPlayTime(mPlayTime);
            entity.setPath(mPath);
            entity.setSuffix(mSuffix);
            entity.setSourcePath(mSourcePath);
            entity.setMd5(mMD5);
            // The folder id is not read from the cursor, so the requested id is copied onto each
            // returned entity.
            entity.setPlayFolderId(id);
            entities.add(entity);
          }
        }
        return entities;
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

  @Override public List<PrivateScopeEntity> getAll() throws Exception {

    Cursor cursor = null;
    try {
      // Reads every row in table order, with no sort.
      cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
      if (cursor != null) {
        List<PrivateScopeEntity> entities = new ArrayList<>();
        while (cursor.moveToNext()) {
          String mId  = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
          String mPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          String mFolderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
          long mFileSize  = cursor.getLong(cursor.getColumnIndexOrThrow("fileSize"));
          long mAdded  = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
          long mDuration  = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
          long mPlayTime  = cursor.getLong(cursor.getColumnIndexOrThrow("play_time"));
          String mSuffix = cursor.getString(cursor.getColumnIndexOrThrow("suffix"));
          String mSourcePath = cursor.getString(cursor.getColumnIndexOrThrow("source_Path"));
          String mMD5 = cursor.getString(cursor.getColumnIndexOrThrow("md5"));
          // This read also prunes the table. A row with an empty path, a missing file or a path
          // naming a directory is deleted through deleteById while the cursor is still being
          // walked, and only the remaining rows are returned. An existing non-directory that is
          // not a regular file is kept here, though the list queries would skip it through isFile.
          if(TextUtils.isEmpty(mPath) || !new File(mPath).exists() || new File(mPath).isDirectory()){
            deleteById(mId);
          } else {
            PrivateScopeEntity entity = new PrivateScopeEntity();
            entity.setId(mId);
            entity.setPath(mPath);
            entity.setBucketDisplayName(mFolderName);
            entity.setFileSize(mFileSize);
            entity.setDate(mAdded);
            entity.setDuration(mDuration);
            entity.setPlayTime(mPlayTime);
            entity.setSuffix(mSuffix);
            entity.setSourcePath(mSourcePath);
            entity.setMd5(mMD5);
            entities.add(entity);
          }
        }
        return entities;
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
   * 删除掉本地丢失文件的媒体库文件缓存
   */
  public void removeMissingFiles() throws Exception {
    // Without write storage permission the method returns without checking or deleting anything.
    if (PermissionUtils.hasPermission(PlayerApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      Cursor cursor = null;
      try {
        cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
        if (cursor != null) {
          while (cursor.moveToNext()) {
            String mId  = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            String mPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            // Only non-existence triggers deletion, so unlike getAll a path naming an existing
            // directory is kept, while an empty path counts as missing. A null _data makes the
            // File constructor throw; the catch prints it and the remaining rows go unchecked.
            if (!new File(mPath).exists()) {
              deleteById(mId);
            }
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

  }

  @Override
  public List<PrivateScopeEntity> queryPage(Pager pager) throws Exception {
    return null;
  }

  /**
   * Meets the base insert contract by delegating to insertEntity, so both entry points end in
   * save.
   */
  @Override
  public long insert(PrivateScopeEntity entity) throws Exception {
    return insertEntity(entity);
  }

  /**
   * Delegates to queryById, so an empty id, an unknown id or a failed query gives null rather than
   * an exception, despite the throws clause.
   */
  @Override
  public PrivateScopeEntity findById(String id) throws Exception {
    return queryById(id);
  }

  /**
   * Holder idiom: INSTANCE is built when the JVM first initialises this nested class, for example
   * on the first getInstance call. Class initialisation rules make that creation happen once even
   * under concurrent first calls.
   */
  public static class InstanceHolder {
    public static final PrivateScopeDaoImpl INSTANCE = new PrivateScopeDaoImpl();
  }
}
