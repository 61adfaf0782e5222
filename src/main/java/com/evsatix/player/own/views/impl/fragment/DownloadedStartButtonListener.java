/*
 * Handles the start button on a downloaded item. If storage permission, save path and free space
 * all pass, it deletes the task record, shows the pause status, and removes the task from the
 * fragment's list and adapter. It then posts an EventStartDownload(true) on the RxBus. The
 * progressHud is dismissed whichever way the checks go.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;
import android.widget.TextView;

import com.bfmovies.R;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.utils.DownloadUtil;

class DownloadedStartButtonListener
  implements View.OnClickListener
{
  final DownLoadedFragment fragment;
  final DownloadTask task;
  final ViewHolder viewHolder;
  
  DownloadedStartButtonListener(DownLoadedFragment paramDownLoadedFragment, DownloadTask paramDownloadTask, ViewHolder paramViewHolder)
  {
    this.fragment = paramDownLoadedFragment;
    this.task = paramDownloadTask;
    this.viewHolder = paramViewHolder;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The && operators short-circuit, so the path and space checks run only after the permission
    // check passes. If any check fails, nothing changes apart from the HUD dismissal.
    if ((DownloadUtil.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.fragment.getContext())) && (DownloadUtil.isPathAvailable(this.task.getSavePath())) && (DownloadUtil.hasEnoughSpace(this.task.getTotalBytes())))
    {
      this.fragment.deleteTaskRecord(this.task);
      ((TextView)this.viewHolder.getView(R.id.tv_status)).setText(this.fragment.getContext().getString(R.string.pause));
      // The task leaves the backing list before replaceAll, so the adapter is refreshed without
      // it.
      this.fragment.downloadTasks.remove(this.task);
      this.fragment.adapter.replaceAll(this.fragment.downloadTasks);
      RxBus.get().post("selecte_download_count", new EventStartDownload(true));
    }
    // This runs on both branches, so the HUD closes even when a check fails.
    this.fragment.progressHud.dismiss();
  }
}
