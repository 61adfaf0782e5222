/*
 * Continue action of the mobile-data prompt for a status 3 task with no stored download info. Once
 * the permission, path and free-space checks pass, it starts the download and changes the detail
 * dialog's button label to the pause string.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.utils.DownloadUtil;

class ContinueRetryListener implements View.OnClickListener{
  final DownloadSearchListener searchListener;

  ContinueRetryListener(DownloadSearchListener downloadSearchListener) {
    searchListener = downloadSearchListener;
  }

  @Override
  public void onClick(View v) {
    if(DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", searchListener.owner.fragment.getContext())
            && DownloadUtil.isPathAvailable(searchListener.task.getSavePath())
            && DownloadUtil.hasEnoughSpace(searchListener.task.getTotalBytes() - searchListener.task.getSoFarBytes())){
      DownLoadingFragment.callStartDownload(searchListener.owner.fragment, searchListener.task);
      searchListener.owner.fragment.detailHud.getDownloadBtn().setText(searchListener.owner.fragment.getContext().getString(R.string.pause));
    }
    // Runs even when a check fails, so the prompt closes after every tap.
    searchListener.owner.fragment.progressHud.dismiss();
  }
}
