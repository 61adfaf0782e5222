/*
 * Keeps one process-wide controller, created lazily through a holder class, that passes status
 * queries and pause or cancel requests to the SendTaskManager singleton by task id. bind makes
 * sure the manager exists and marks the controller connected; unbind clears that flag and removes
 * the foreground notification. setForegroundNotification must store a notification and its id
 * first, because setForeground returns at once while the notification is null.
 */
package com.evsatix.fileshare.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evsatix.fileshare.core.SendTaskManager;
import com.evsatix.fileshare.util.AppContext;

/**
 * The sending service, run in the app's process: bound while the share screens use it; its work is the
 * SendTaskManager's.
 */
public class ServiceController {
    /**
     * Written by bind and unbind and read by isConnected; volatile so a read on another thread
     * sees the latest write.
     */
    private volatile boolean connected;
    private int notificationId;
    private Notification notification;

    /**
     * The nested holder delays creating the instance until getInstance first runs, and class
     * initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final ServiceController instance = new ServiceController();
    }

    public static ServiceController getInstance() {
        return InstanceHolder.instance;
    }

    public void bind(Context context) {
        // The returned manager is discarded; the call only makes sure it exists before any task
        // call.
        SendTaskManager.getInstance();
        connected = true;
    }

    public void unbind(Context context) {
        connected = false;
        setForeground(false);
    }

    /**
     * task runs on the caller's thread straight after bind, with no wait for any connection.
     */
    public void bindAndRun(Context context, Runnable task) {
        bind(context);
        task.run();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isIdle() {
        return SendTaskManager.getInstance().isIdle();
    }

    public void pauseAll() {
        SendTaskManager.getInstance().pauseAll();
    }

    public void cancelAll() {
        SendTaskManager.getInstance().cancelAll();
    }

    public long getUploadedLength(String taskId) {
        return SendTaskManager.getInstance().getFinishedBytes(taskId);
    }

    public long getTotalLength(String taskId) {
        return SendTaskManager.getInstance().getFileLength(taskId);
    }

    public byte getStatus(String taskId) {
        return SendTaskManager.getInstance().getTaskStatus(taskId);
    }

    public void setForegroundNotification(int id, Notification notification) {
        this.notificationId = id;
        this.notification = notification;
    }

    /** Shows the service's notification while it works in the foreground, removes it after. */
    public void setForeground(boolean foreground) {
        if (notification == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (foreground) {
            manager.notify(notificationId, notification);
        } else {
            manager.cancel(notificationId);
        }
    }
}
