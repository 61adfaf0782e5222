/*
 * On a row tap in DownLoadAllFragment, opens the detail dialog for that task's video bean with a
 * DownloadDetailListener. It then stores the task id, marks the dialog as a download task, enables
 * its download button and calls updateDownloadButton.
 */
package com.evsatix.player.own.views.impl.fragment;

import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.own.views.adapter.DownloadIngAdapter;

class DownloadAllTaskListener implements DownloadIngAdapter.OnItemClickListener{
  final DownLoadAllFragment fragment;

  DownloadAllTaskListener(DownLoadAllFragment downLoadingFragment) {
    fragment = downLoadingFragment;
  }

  @Override
  public void onItemClick(int position, DownloadTask task) {
    // Any exception during this setup is printed and swallowed, and the dialog stays in whatever
    // state it had reached.
    try {
      fragment.progressHud.show(task.getVideoBean(), 4, SearchVideoBean.LOCATION_DOWNLOAD, new DownloadDetailListener(this, task));
      fragment.progressHud.setDownloadTaskId(task.getId());
      fragment.progressHud.setDownloadTask(true);
      fragment.progressHud.getDownloadBtn().setEnabled(true);
      DownLoadAllFragment.updateDownloadButton(fragment, task);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
