/*
 * Generic persistence contract for models keyed by string id; write methods return a long count or
 * row id.
 */
package com.evsatix.fileshare.database;

import java.util.List;

public interface BaseDao<T extends BaseModel> {
    long insert(T model);

    long insertAll(List<T> models);

    long save(T model);

    long saveAll(List<T> models);

    List<T> findAll();

    long delete(T model);

    long deleteAll(List<T> models);

    T findById(String id);

    long deleteById(String id);
}
