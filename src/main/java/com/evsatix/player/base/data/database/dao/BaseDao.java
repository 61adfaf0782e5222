/*
 * Generic SQLite table access for DaoEntity subclasses: each subclass names its table, and every
 * instance writes through one lazily created, process-wide PlayDatabaseHelper. Rows are keyed by
 * the entity's id in the _id column; add and save first assign a random UUID when the id is empty,
 * and the list methods loop over the single-row calls and count the results.
 */
package com.evsatix.player.base.data.database.dao;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evsatix.player.base.database.CacheDao;
import com.evsatix.player.base.database.DaoEntity;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base.database.PlayDatabaseHelper;
import com.evsatix.player.common.AppHelper;

import java.util.List;
import java.util.UUID;

public abstract class BaseDao<T extends DaoEntity> implements CacheDao<T> {
    private static PlayDatabaseHelper helper;
    protected final String tableName;
    /**
     * database and db both point at the same writable database set in the constructor.
     */
    protected SQLiteDatabase database;
    protected SQLiteDatabase db;

    /**
     * Opening the writable database here means creating a DAO may create or upgrade the database
     * file.
     */
    public BaseDao(String tableName) {
        this.tableName = tableName;
        database = db = getHelper().getWritableDatabase();
    }

    /**
     * Synchronized so concurrent first calls create only one helper, built on the application
     * context from AppHelper.
     */
    private static synchronized PlayDatabaseHelper getHelper() {
        if (helper == null) {
            helper = new PlayDatabaseHelper(AppHelper.getContext());
        }
        return helper;
    }

    @Override
    public List<T> getAll() throws Exception {
        return findAll();
    }

    public List<T> findAll() throws Exception {
        return getAll();
    }

    @Override
    public T findById(String id) throws Exception {
        return queryById(id);
    }

    public T queryById(String id) throws Exception {
        return findById(id);
    }

    @Override
    public List<T> queryPage(Pager pager) throws Exception {
        return query(pager);
    }

    public List<T> query(Pager pager) throws Exception {
        return queryPage(pager);
    }

    @Override
    public long insert(T entity) throws Exception {
        return add(entity);
    }

    /**
     * Returns the new row id, or -1 when SQLite reports an error for the row.
     */
    public long add(T entity) throws Exception {
        if (TextUtils.isEmpty(entity.getId())) {
            entity.setId(UUID.randomUUID().toString());
        }
        return database.insert(tableName, null, entity.toContentValues());
    }

    @Override
    public long insertAll(List<T> entities) throws Exception {
        // Counts rows whose insert did not return -1; for example, three entities with one failure
        // give 2.
        long count = 0;
        for (T entity : entities) {
            if (insert(entity) != -1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public long update(T entity) throws Exception {
        return save(entity);
    }

    @Override
    public long updateAll(List<T> entities) throws Exception {
        long count = 0;
        for (T entity : entities) {
            if (update(entity) != -1) {
                count++;
            }
        }
        return count;
    }

    public long upsert(T entity) throws Exception {
        return save(entity);
    }

    @Override
    public long save(T entity) throws Exception {
        if (TextUtils.isEmpty(entity.getId())) {
            entity.setId(UUID.randomUUID().toString());
        }
        // replace is INSERT OR REPLACE, so a row clashing on a unique or primary key is replaced
        // rather than rejected.
        return database.replace(tableName, null, entity.toContentValues());
    }

    @Override
    public long delete(T entity) throws Exception {
        return deleteById(entity.getId());
    }

    @Override
    public long deleteAll(List<T> entities) throws Exception {
        long count = 0;
        for (T entity : entities) {
            // Sums the rows each delete removed, so an entity with no matching row adds 0.
            count += delete(entity);
        }
        return count;
    }

    @Override
    public long deleteById(String id) throws Exception {
        // Matches on the _id column, the key the entity's ContentValues are expected to carry.
        return database.delete(tableName, "_id = ?", new String[]{id});
    }
}
