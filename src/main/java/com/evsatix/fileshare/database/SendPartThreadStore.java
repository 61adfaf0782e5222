/*
 * Declares the operations SendPartThreadDao implements: listing the parts of a task, and moving a
 * part through pending, queued, progress, paused, finished, failed and cancelled states, plus a
 * reset for failed parts.
 */
package com.evsatix.fileshare.database;

import com.evsatix.fileshare.protocol.model.SendPartThreadModel;

import java.util.List;

/** 发送分片线程数据访问接口 */
public interface SendPartThreadStore extends BaseDao<SendPartThreadModel> {
    List<SendPartThreadModel> listByTaskId(String taskId);

    void resetFailed(SendPartThreadModel model);

    void markQueued(SendPartThreadModel model);

    void markProgress(SendPartThreadModel model, long progress);

    void markFailed(SendPartThreadModel model, Throwable throwable, long progress);

    void markFinished(SendPartThreadModel model, long progress);

    void markPaused(SendPartThreadModel model, long progress);

    void markPending(SendPartThreadModel model);

    void markCancelled(SendPartThreadModel model);
}
