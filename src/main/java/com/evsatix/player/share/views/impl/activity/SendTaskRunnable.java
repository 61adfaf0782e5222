/*
 * Marks one send task, found by a key built from its file path and name, as rejected: it loads the
 * task from the SQLite store, sets its status byte, records the rejection in the status store and
 * passes the changed task to the adapter.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.core.StatusStore;
import com.evsatix.fileshare.util.TaskKeyUtils;

class SendTaskRunnable implements Runnable {

    final ShareWaitSendActivity activity;
    final String path;
    final String name;

    SendTaskRunnable(ShareWaitSendActivity activity, String path, String name) {
        this.activity = activity;
        this.path = path;
        this.name = name;
    }

    @Override
    public void run() {
        String key = TaskKeyUtils.buildKey(path, name);
        SendTaskModel task = SqliteSendTaskDao.getInstance().queryById(key);
        task.setStatus((byte) -6);
        StatusStore.getInstance().markRejected(path, name);
        activity.adapter.update(task);
    }
}
