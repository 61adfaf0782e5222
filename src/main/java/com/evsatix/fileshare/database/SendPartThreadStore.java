package com.evsatix.fileshare.database;

import com.evsatix.fileshare.protocol.model.SendPartThreadModel;

import java.util.List;

/** 发送分片线程数据访问接口 */
public interface SendPartThreadStore extends BaseDao<SendPartThreadModel> {
    List<SendPartThreadModel> listByTaskId(String taskId);

    void resetFailed(SendPartThreadModel model);

    void markRunning(SendPartThreadModel model);

    void markCompleted(SendPartThreadModel model, long progress);

    void markFailed(SendPartThreadModel model, Throwable throwable, long progress);

    void markStopped(SendPartThreadModel model, long progress);

    void markPaused(SendPartThreadModel model, long progress);

    void markPending(SendPartThreadModel model);

    void markInterrupted(SendPartThreadModel model);
}
