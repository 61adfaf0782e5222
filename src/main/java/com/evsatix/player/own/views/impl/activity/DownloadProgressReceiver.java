package com.evsatix.player.own.views.impl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evsatix.player.own.models.db.entity.TaskInfoEntity;

class DownloadProgressReceiver extends BroadcastReceiver {
    final DownLoadDeleteTaskActivity activity;

    DownloadProgressReceiver(DownLoadDeleteTaskActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(activity.tag, "receiveBroadCast");
        String action = intent.getAction();
        if ("HTTP_UPDATE_PROGRESS".equals(action)) {
            TaskInfoEntity info = (TaskInfoEntity) intent.getSerializableExtra(
                    "data");
            activity.updateProgress(info);
        }
    }
}
