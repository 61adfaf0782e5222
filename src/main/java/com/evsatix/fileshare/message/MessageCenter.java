/*
 * Routes each send-side event: it updates the SenderTask, keeps NotificationQueue in step with the
 * status, then passes the event to ListenerHub. Status -3 (finished, per SenderTask.isFinished) or
 * -6 removes the task from the queue, and any other status adds it if absent.
 */
package com.evsatix.fileshare.message;

import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderTask;

/**
 * Carries the send tasks' states: keeps the NotificationQueue and hands each state to the ListenerHub.
 */
public class MessageCenter {

    private static final class InstanceHolder {
        private static final MessageCenter instance = new MessageCenter();
    }

    public static MessageCenter getInstance() {
        return InstanceHolder.instance;
    }

    public void post(MessageEvent event) {
        // The event's task must be a SenderTask, or the cast throws ClassCastException.
        SenderTask task = (SenderTask) event.getTask();
        task.update(event.getSnapshot());
        byte status = event.getSnapshot().getStatus();
        if (status == -3 || status == -6) {
            NotificationQueue.getInstance().remove(task);
        } else {
            NotificationQueue.getInstance().add(task);
        }
        // Listeners run last, so they see the task and queue already updated.
        ListenerHub.getInstance().accept(event);
    }
}
