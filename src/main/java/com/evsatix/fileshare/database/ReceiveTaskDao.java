/*
 * Declares the storage operations for ReceiveTaskModel records on top of BaseDao: lookups of all
 * records or by user, device, status or tag, status-marking methods much like those of
 * ReceivePartThreadDao, and bulk updates or deletes keyed by user. Several mark methods take a
 * finished or progress count with the status change, while the ById variants take only the model.
 */
package com.evsatix.fileshare.database;

import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;

import java.util.List;

public interface ReceiveTaskDao extends BaseDao<ReceiveTaskModel> {
    List<ReceiveTaskModel> getAll();

    List<ReceiveTaskModel> findByUser(String user);

    void markQueued(ReceiveTaskModel receiveTaskModel);

    void markRunning(ReceiveTaskModel receiveTaskModel, long finished);

    void markError(ReceiveTaskModel receiveTaskModel, Throwable e, long finished);

    void updateStatusByUser(String user, byte startStatus);

    List<ReceiveTaskModel> findByDevice(String deviceId);

    void markReset(ReceiveTaskModel receiveTaskModel);

    void markFinished(ReceiveTaskModel receiveTaskModel, long finished);

    List<ReceiveTaskModel> findByStatus(String status);

    void markPausedById(ReceiveTaskModel receiveTaskModel);

    void markPaused(ReceiveTaskModel receiveTaskModel, long finished);

    void markCancelledById(ReceiveTaskModel receiveTaskModel);

    void markCancelled(ReceiveTaskModel receiveTaskModel, long progress);

    List<ReceiveTaskModel> findByTag(String tag);

    void markPending(ReceiveTaskModel receiveTaskModel);

    void deleteByUser(String from);

}
