/*
 * Continue action of the mobile-data prompt for tasks whose getDownloadFrom() is 2. If the
 * permission, path and space checks pass, it starts the download, sets the task to status 3 with
 * zero speed, refreshes the whole list and posts an event on the bus.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.utils.DownloadUtil;

class ContinueDownloadListener implements View.OnClickListener{
  final DownloadSearchListener searchListener;

  ContinueDownloadListener(DownloadSearchListener downloadSearchListener) {
    searchListener = downloadSearchListener;
  }

  @Override
  public void onClick(View v) {
    // Only the remaining bytes must fit: a task of 100 MB with 30 MB done needs 70 MB free.
    if(DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", searchListener.owner.fragment.getContext())
            && DownloadUtil.isPathAvailable(searchListener.task.getSavePath())
            && DownloadUtil.hasEnoughSpace(searchListener.task.getTotalBytes() - searchListener.task.getSoFarBytes())){
      DownLoadingFragment.callStartDownload(searchListener.owner.fragment, searchListener.task);
      searchListener.task.setStatus((byte) 3);
      searchListener.task.setSpeed(0);
      searchListener.owner.fragment.adapter.replaceAll(searchListener.owner.fragment.downloadTasks);
      RxBus.get().post("selecte_download_count", new EventStartDownload(true));
    }
    // The prompt is dismissed whether or not the checks passed.
    searchListener.owner.fragment.progressHud.dismiss();
  }
}
