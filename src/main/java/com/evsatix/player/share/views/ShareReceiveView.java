/*
 * View contract over ReceiveTaskModel entries: show, clear or change the list, push a status byte
 * or progress counts for a task id, report a cancelled send with its folder, and find a task by
 * task id and message id.
 */
package com.evsatix.player.share.views;

import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.player.base.view.BaseView;

import java.util.List;

public interface ShareReceiveView extends BaseView {

    void onReceiveTaskChanged(boolean isAdd, ReceiveTaskModel model);

    void showReceiveTasks(List<ReceiveTaskModel> list);

    void onTaskStatus(String taskId, byte status);

    void onTaskProgress(int type, String taskId, int fileSize, long sendSize);

    void clearTasks();

    void onSendCancelled(String taskId, String folder);

    ReceiveTaskModel findReceiveTask(String taskId, String messageId);

    void getVideo();
}
