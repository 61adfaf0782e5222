/*
 * Handles item clicks in a DownLoadingFragment. It looks up the task at the clicked position and
 * opens the detailHud for that task's detail id with a DownloadSearchListener tied to the task. It
 * then marks the HUD as a download task, enables its download button and refreshes the detail
 * view.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.bean.SearchVideoBean;

class DownloadingItemClickListener
  implements RecyclerAdapter.ItemClickListener
{
  final DownLoadingFragment fragment;
  
  DownloadingItemClickListener(DownLoadingFragment paramDownLoadingFragment)
  {
    this.fragment = paramDownLoadingFragment;
  }
  
  @Override
  public void onItemClick(View paramView, int paramInt)
  {
    try
    {
      // A position outside the list makes get throw. The catch below takes it, and none of the HUD
      // steps run.
      DownloadTask localDownloadTask = this.fragment.downloadTasks.get(paramInt);
      this.fragment.detailHud.show(localDownloadTask.getDetailId(), 4, SearchVideoBean.LOCATION_DOWNLOAD, new DownloadSearchListener(this, localDownloadTask));
      this.fragment.detailHud.setDownloadTaskId(localDownloadTask.getId());
      this.fragment.detailHud.setDownloadTask(true);
      this.fragment.detailHud.getDownloadBtn().setEnabled(true);
      DownLoadingFragment.callUpdateDetailView(this.fragment, localDownloadTask);
    }
    catch (Exception e)
    {
      // Any failure is only printed, so a failed click shows the user nothing.
      e.printStackTrace();
    }
  }
}
