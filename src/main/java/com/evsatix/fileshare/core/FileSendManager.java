package com.evsatix.fileshare.core;

import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.sender.SenderTask;

/**
 * The sending side of the engine: answers on the UDP port (discovery replies, link acks, cancels) and
 * controls the send tasks.
 */
public class FileSendManager {

    /**
     * The holder class is loaded on the first getInstance call, so the instance is made once,
     * under the JVM's class-init lock.
     */
    private static final class InstanceHolder {
        private static final FileSendManager instance = new FileSendManager();
    }

    public static FileSendManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Only creates the SendTaskManager; nothing is started here.
     */
    public void init() {
        SendTaskManager.getInstance();
    }

    /**
     * Opens the UDP socket before it enables links. The SenderManager is only created here.
     */
    public void start() {
        UdpServerSocket.getInstance().start();
        LinkManager.getInstance().enable();
        SenderManager.getInstance();
    }

    public void pause(String taskId) {
        SendTaskManager.getInstance().pauseTask(taskId);
    }

    /** Stops the task if it runs; a paused or failed one is recorded as cancelled. */
    public void cancel(String taskId) {
        if (SendTaskManager.getInstance().isTaskRunning(taskId)) {
            SendTaskManager.getInstance().cancelTask(taskId);
            return;
        }
        // Not running. The stored record is marked cancelled and keeps its finished count.
        SendTaskModel task = SqliteSendTaskDao.getInstance().findById(taskId);
        if (task != null) {
            SqliteSendTaskDao.getInstance().markCancelled(task, task.getFinished());
        }
        // The queued entry is removed even when no record was found.
        SenderTask sender = NotificationQueue.getInstance().getTask(taskId);
        if (sender != null) {
            NotificationQueue.getInstance().remove(sender);
        }
    }

    public void cancelAll() {
        SendTaskManager.getInstance().cancelAll();
    }

    /** The link broke: the tasks stop where they are and can be sent again later. */
    public void stopAll() {
        SendTaskManager.getInstance().pauseAll();
    }
}
