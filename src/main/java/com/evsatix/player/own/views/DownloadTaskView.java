/*
 * Receives download tasks from a presenter, either as a whole list to show at once or as one task
 * to add.
 */
package com.evsatix.player.own.views;

import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.view.BaseView;

import java.util.List;

public interface DownloadTaskView extends BaseView {
    void showDownloadTasks(List<DownloadTask> downLoadRecordList);
    void addDownloadTask(DownloadTask downLoadRecord);
}
