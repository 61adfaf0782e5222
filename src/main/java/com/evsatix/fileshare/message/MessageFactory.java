/*
 * Builds the MessageEvent for a receive task's new status. The handle is looked up in
 * ReceiveHandleRegistry by task id. If none exists, TransferNotifier is told of the new task and
 * the registry is searched again, so the event carries a handle only if that call registered one.
 */
package com.evsatix.fileshare.message;

import com.evsatix.fileshare.core.TransferNotifier;
import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.download.ReceiveHandleRegistry;
import com.evsatix.fileshare.download.ReceiveTask;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;

/**
 * The event of a receive task's new state.
 */
public class MessageFactory {

    public static MessageEvent create(byte status, ReceiveTaskModel task, ReceiveTask receiver) {
        ReceiveHandle handle = ReceiveHandleRegistry.getInstance().getTask(task.getId());
        if (handle == null) {
            TransferNotifier.getInstance().notifyNewTask(task.getImei(), task.getFileName(), task.getStorageType(), task.getDir(), task.getType(), task.getLength(), task.getMd5());
            handle = ReceiveHandleRegistry.getInstance().getTask(task.getId());
        }
        // Status -3 gets a completed snapshot whose current bytes equal the length, so a 5000-byte
        // file reads 5000 of 5000 whatever getFinished says. Other statuses copy the finished
        // bytes and the receiver's throwable.
        MessageSnapshot snapshot = status == -3
                ? new SmallMessageSnapshot.BlackCompletedMessageSnapshot(task.getId(), task.getLength())
                : new SmallMessageSnapshot(task.getId(), status, task.getFinished(), task.getLength(), receiver.getThrowable());
        return new MessageEvent(handle, snapshot);
    }
}
