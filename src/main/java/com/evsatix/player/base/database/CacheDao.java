/*
 * Generic storage contract for DaoEntity types. It covers reads of all rows, a Pager-driven page
 * and a single row by string id, and inserts, updates and deletes for one entity or a list. It
 * also has save and deleteById. Every method may throw, and the changing ones return a long.
 */
package com.evsatix.player.base.database;

import java.util.List;

public interface CacheDao<T extends DaoEntity> {

    List<T> getAll() throws Exception;

    long insert(T entity) throws Exception;

    long insertAll(List<T> entities) throws Exception;

    List<T> queryPage(Pager page) throws Exception;

    long update(T entity) throws Exception;

    long updateAll(List<T> entities) throws Exception;

    T findById(String id) throws Exception;

    long delete(T entity) throws Exception;

    long deleteAll(List<T> entities) throws Exception;

    long save(T entity) throws Exception;

    long deleteById(String id) throws Exception;
}
