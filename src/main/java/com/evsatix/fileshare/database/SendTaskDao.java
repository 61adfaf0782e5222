/*
 * Declares the storage contract for send tasks: lookups that return task lists filtered by status
 * set or imei, and mark operations that each store a new status on a task, most with a
 * transferred-byte count.
 */
package com.evsatix.fileshare.database;

import com.evsatix.fileshare.protocol.model.SendTaskModel;

import java.util.List;

public interface SendTaskDao extends BaseDao<SendTaskModel> {
    List<SendTaskModel> findPendingTasks();

    List<SendTaskModel> findPendingTasksByImei(String imei);

    void markQueued(SendTaskModel task);

    void markProgress(SendTaskModel task, long transferred);

    void markFailed(SendTaskModel task, Throwable error, long transferred);

    /**
     * Takes only an id and a status, so it can change a row without a loaded model.
     */
    void updateStatus(String id, byte status);

    List<SendTaskModel> findAllByImei(String imei);

    void resetTask(SendTaskModel task);

    void markFinished(SendTaskModel task, long transferred);

    List<SendTaskModel> findAllTasks();

    List<SendTaskModel> findActiveByImei(String imei);

    void markWaiting(SendTaskModel task);

    void markPaused(SendTaskModel task, long transferred);

    void markCancelled(SendTaskModel task, long transferred);
}
