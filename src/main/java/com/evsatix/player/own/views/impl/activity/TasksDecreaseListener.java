/*
 * Lowers the task count shown on the download settings screen by one on each click, never going
 * below 1. Text that is not a number throws a NumberFormatException.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

class TasksDecreaseListener implements android.view.View.OnClickListener {


    final DownloadSettingActivity activity;

    TasksDecreaseListener(DownloadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int tasksNum = Integer.parseInt(activity.tvTasksNum.getText().toString().trim());
        if (tasksNum > 1) {
            activity.tvTasksNum.setText(String.valueOf(--tasksNum));
        }
    }
}
