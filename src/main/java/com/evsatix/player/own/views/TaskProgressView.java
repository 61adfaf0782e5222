/*
 * Receives task progress from a presenter, either as a full TaskInfoEntity snapshot or as progress
 * counts and separate download and upload speeds.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;

public interface TaskProgressView extends BaseView {
    void showTaskInfo(TaskInfoEntity taskInfo);
    void showProgress(int rate, int progress, int total);
    void showSpeed(long downloadSpeed, long uploadSpeed);
}
