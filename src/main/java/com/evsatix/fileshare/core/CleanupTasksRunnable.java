/*
 * Walks the pending send and receive task queues and asks the LinkManager to cancel the
 * notification tied to each task's id. A null deque is skipped, and so is a task whose id is null
 * or empty. No task is taken out of either queue, so both are left as they were.
 */
package com.evsatix.fileshare.core;

import android.text.TextUtils;

import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.sender.SenderTask;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

class CleanupTasksRunnable implements Runnable {
    final LinkedBlockingDeque sendTasks;

    final LinkedBlockingDeque receiveTasks;

    final LinkManager linkManager;

    CleanupTasksRunnable(LinkManager linkmanager, LinkedBlockingDeque linkedblockingdeque, LinkedBlockingDeque linkedblockingdeque1) {
        linkManager = linkmanager;
        sendTasks = linkedblockingdeque;
        receiveTasks = linkedblockingdeque1;
    }

    @Override
    public void run() {
        if (sendTasks != null) {
            SenderTask st;
            // A LinkedBlockingDeque iterator is weakly consistent, so tasks added or removed
            // during this walk do not throw ConcurrentModificationException.
            for (Iterator iterator = sendTasks.iterator(); iterator.hasNext(); ) {
                st = (SenderTask) iterator.next();
                String taskId = st.getTaskId();
                if (!TextUtils.isEmpty(taskId)) {
                    linkManager.cancelNotification(taskId);
                }
            }

        }
        if (receiveTasks != null) {
            ReceiveHandle rh;
            for (Iterator iterator1 = receiveTasks.iterator(); iterator1.hasNext(); ) {
                rh = (ReceiveHandle) iterator1.next();
                String taskId1 = rh.getTaskId();
                if (!TextUtils.isEmpty(taskId1)) {
                    linkManager.cancelNotification(taskId1);
                }
            }

        }
    }
}
