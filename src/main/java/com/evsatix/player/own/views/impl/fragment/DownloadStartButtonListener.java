/*
 * Resumes one list row's task after the write-permission, save-path and free-space checks, then
 * sets that row's is_start_pause label to the pause string. The progressHud is dismissed in either
 * outcome.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.utils.DownloadUtil;

class DownloadStartButtonListener implements View.OnClickListener{
  final DownLoadingFragment fragment;
  final DownloadTask task;
  final ViewHolder holder;

  /**
   * Keeps the row's ViewHolder so the label of that exact row can be changed after the start.
   */
  DownloadStartButtonListener(DownLoadingFragment downLoadingFragment, DownloadTask downloadTask, ViewHolder viewHolder) {
    fragment = downLoadingFragment;
    task = downloadTask;
    holder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    // Free space is compared only with the remaining bytes: 80 MB total with 50 MB done needs 30
    // MB.
    if(DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", fragment.getContext())
            && DownloadUtil.isPathAvailable(task.getSavePath())
            && DownloadUtil.hasEnoughSpace(task.getTotalBytes() - task.getSoFarBytes())){
      DownLoadingFragment.callStartDownload(fragment, task);
      ((TextView)this.holder.getView(R.id.is_start_pause)).setText(fragment.getContext().getString(R.string.pause));
      TextView tv = (TextView) this.holder.getView(R.id.tv_file_speed);
    }
    fragment.progressHud.dismiss();
  }
}
