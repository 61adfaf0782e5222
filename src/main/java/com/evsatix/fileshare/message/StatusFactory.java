/*
 * Builds the MessageEvent for a send task's new status. It reuses the SenderTask already in
 * NotificationQueue, so speed and progress history carry over, or wraps the model in a fresh
 * SenderTask when the queue has none.
 */
package com.evsatix.fileshare.message;

import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderTask;
import com.evsatix.fileshare.sender.SenderTask2;

/**
 * The event of a send task's new state.
 */
public class StatusFactory {

    public static MessageEvent create(byte status, SendTaskModel task, SenderTask2 sender) {
        SenderTask senderTask = NotificationQueue.getInstance().getTask(task.getId());
        if (senderTask == null) {
            senderTask = new SenderTask(task);
        }
        // As on the receiving side, -3 gives current bytes equal to the length and no throwable.
        MessageSnapshot snapshot = status == -3
                ? new SmallMessageSnapshot.BlackCompletedMessageSnapshot(task.getId(), task.getLength())
                : new SmallMessageSnapshot(task.getId(), status, task.getFinished(), task.getLength(), sender.getThrowable());
        return new MessageEvent(senderTask, snapshot);
    }
}
