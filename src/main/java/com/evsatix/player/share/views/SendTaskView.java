/*
 * View contract over SendTaskModel entries: show a whole list, add, remove or report changes to
 * single tasks, and look one up by task id and message id.
 */
package com.evsatix.player.share.views;

import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.player.base.view.BaseView;

import java.util.List;

public interface SendTaskView extends BaseView {

    void showTasks(List<SendTaskModel> list);

    void onTaskChanged(boolean isAdd, SendTaskModel model);

    void getVideo();

    void addTask(SendTaskModel task);

    void removeTask(SendTaskModel task);

    SendTaskModel findTask(String taskId, String messageId);

    void getSubtitleConfig();
}
