/*
 * Reacts to edits of the task-count text. After each change it stores the number under
 * candownload_core_num in the "config" preferences, then recolours the minus and plus controls to
 * show which limits are reached.
 */
package com.evsatix.player.own.views.impl.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bfmovies.R;
import com.evsatix.common.util.PreferenceUtils;

class TasksNumWatcher implements android.text.TextWatcher {


    final DownloadSettingActivity activity;

    TasksNumWatcher(DownloadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is parsed before anything is written, so empty or non-numeric text throws a
        // NumberFormatException and nothing is stored.
        PreferenceUtils.putInt(activity, "config", "candownload_core_num", Integer.parseInt(activity.tvTasksNum.getText().toString().trim()));
        int tasksNum = Integer.parseInt(activity.tvTasksNum.getText().toString().trim());
        // At 1 or less the minus control gets app_color_word_2, and at 5 or more the plus control
        // does. A value of 3 gives both controls app_color_word_1.
        if (tasksNum <= 1) {
            activity.tvTasksCut.setTextColor(activity.getResources().getColor(R.color.app_color_word_2));
        } else {
            activity.tvTasksCut.setTextColor(activity.getResources().getColor(R.color.app_color_word_1));
        }

        if (tasksNum >= 5) {
            activity.tvTasksAdd.setTextColor(activity.getResources().getColor(R.color.app_color_word_2));
        } else {
            activity.tvTasksAdd.setTextColor(activity.getResources().getColor(R.color.app_color_word_1));
        }
    }
}
