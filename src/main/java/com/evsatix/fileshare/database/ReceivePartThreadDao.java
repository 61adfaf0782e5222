/*
 * Declares the storage operations for per-part receive records on top of BaseDao: finding and
 * deleting all parts of one receive task by its id, plus status-marking methods, some of which
 * also record a finished count. ReceivePartThreadDaoImpl implements it over SQLite.
 */
package com.evsatix.fileshare.database;

import com.evsatix.fileshare.protocol.model.ReceivePartThreadModel;

import java.util.List;

public interface ReceivePartThreadDao extends BaseDao<ReceivePartThreadModel> {
    List<ReceivePartThreadModel> findByTaskId(String taskId);

    void markReset(ReceivePartThreadModel model);

    void markRunning(ReceivePartThreadModel model, long finished);

    void markError(ReceivePartThreadModel model, Throwable e, long finished);

    void markQueued(ReceivePartThreadModel model);

    void markFinished(ReceivePartThreadModel model, long finished);

    void deleteByTaskId(String taskId);

    void markCancelled(ReceivePartThreadModel model);

    void markPaused(ReceivePartThreadModel model, long finished);

    void markPending(ReceivePartThreadModel model);
}
