/*
 * Callbacks from the play-detail dialog for one download task. They reach the fragment's dialogs,
 * adapter and task list through the owning DownloadingItemClickListener. enterPlay either opens
 * PlayerMainActivity with the bean or, for status -3, plays the task through DownloadUtil.
 * enterDownload branches on getDownloadFrom() and then on status to start, pause or play the task.
 * When only_download_by_wifi is on (default true) and the device is on mobile data, it shows a
 * two-button prompt whose listeners finish the action.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.bfmovies.R;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;
import com.evsatix.player.widget.modialog.MoProgressHUD;

class DownloadSearchListener implements MoPlayDetailHUD.OnSearchListener{
  /**
   * Shared with the prompt listeners built below, which read it back as searchListener.task.
   */
  final DownloadTask task;
  /**
   * Path to owner.fragment, whose progressHud, detailHud, adapter and downloadTasks the branches
   * use.
   */
  final DownloadingItemClickListener owner;

  DownloadSearchListener(DownloadingItemClickListener downloadingItemClickListener, DownloadTask downloadTask) {
    owner = downloadingItemClickListener;
    task = downloadTask;
  }

  public void searchDetailSuccess(SearchVideoBean paramSearchVideoBean)
  {
  }

  public void enterPlay(SearchVideoBean paramSearchVideoBean)
  {
    // Tasks whose getDownloadFrom() is 2 open the player whatever their status, so the status -3
    // check applies only to other tasks.
    if (this.task.getDownloadFrom() == 2)
    {
      Intent localIntent1 = new Intent(owner.fragment.getContext(), PlayerMainActivity.class);
      // The bean is tagged with the download location before it is wrapped in a PlayBean under the
      // extar_video key.
      paramSearchVideoBean.setLocation(SearchVideoBean.LOCATION_DOWNLOAD);
      localIntent1.putExtra("extar_video", new PlayBean(10113, paramSearchVideoBean));
      (owner.fragment).startActivity(localIntent1);
      return;
    }
    // Status -3 plays through DownloadUtil instead; every other status gets the same player launch
    // as above.
    if (this.task.getStatus() == -3)
    {
      DownloadUtil.playTask(owner.fragment.getContext(), this.task);
      return;
    }
    Intent localIntent = new Intent(owner.fragment.getContext(), PlayerMainActivity.class);
    paramSearchVideoBean.setLocation(SearchVideoBean.LOCATION_DOWNLOAD);
    localIntent.putExtra("extar_video", new PlayBean(10113, paramSearchVideoBean));
    owner.fragment.startActivity(localIntent);
  }

  public void enterDownload(SearchVideoBean paramSearchVideoBean, SearchVideoDownloadBean paramSearchVideoDownloadBean)
  {
    byte s = this.task.getStatus();
    // Here status is ignored: these tasks can only be started, never paused, by this method.
    if (this.task.getDownloadFrom() == 2){
      // Ask for confirmation when downloads are limited to Wi-Fi but the device is on mobile data
      if(SharedPrefs.getValue(owner.fragment.getContext(), "config", "only_download_by_wifi", true) && NetworkUtils.getNetworkType(owner.fragment.getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
        // This prompt reuses the existing progressHud, while the status branches below replace it
        // first.
        owner.fragment.progressHud.showTwoButton(owner.fragment.getContext().getString(R.string.download__task_continue_bymobile),
                owner.fragment.getContext().getString(R.string.download__task_cancel), new CancelDownloadDialogListener(this),
                owner.fragment.getContext().getString(R.string.download__task_continue), new ContinueDownloadListener(this));
        return;
      }
      // Requires write permission, an available save path, space for the remaining bytes (500 MB
      // total with 200 MB done needs 300 MB) and ready storage. If any check fails, the method
      // ends with nothing changed.
      if(DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", owner.fragment.getContext()) && DownloadUtil.isPathAvailable(this.task.getSavePath()) && DownloadUtil.hasEnoughSpace(this.task.getTotalBytes() - this.task.getSoFarBytes()) && DownloadUtil.isStorageReady()){
        DownLoadingFragment.callStartDownload(owner.fragment, this.task);
        // Status 3 and zero speed are set at once, and the full list is resubmitted so the row
        // shows them.
        this.task.setStatus((byte) 3);
        this.task.setSpeed(0);
        this.owner.fragment.adapter.replaceAll(this.owner.fragment.downloadTasks);
        RxBus.get().post("selecte_download_count", new EventStartDownload(true));
        return;
      }
    } else{
      // Statuses -2 and -1 start the task; 0, 1, 2, 5 and 6 pause it; 3 starts or pauses depending
      // on stored info; -3 plays it. Any other value does nothing.
      switch (s) {
        case -2:
        case -1:
          // With no connection, the start is refused with a toast for error code 1111.
          if(NetworkUtils.isAnyNetworkConnected(owner.fragment.getContext())){
            if(SharedPrefs.getValue(owner.fragment.getContext(), "config", "only_download_by_wifi", true) && NetworkUtils.getNetworkType(owner.fragment.getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
              // A new MoProgressHUD replaces the field before the prompt is shown, so its cancel
              // and continue listeners dismiss this instance through owner.fragment.progressHud.
              this.owner.fragment.progressHud = new MoProgressHUD(owner.fragment.getActivity());
              this.owner.fragment.progressHud.showTwoButton(owner.fragment.getContext().getString(R.string.download__task_continue_bymobile),
                      owner.fragment.getContext().getString(R.string.download__task_cancel), new CancelPauseDialogListener(this),
                      owner.fragment.getContext().getString(R.string.download__task_continue), new ContinuePauseListener(this));
              return;
            }
            if(DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", owner.fragment.getContext()) && DownloadUtil.isPathAvailable(this.task.getSavePath()) && DownloadUtil.hasEnoughSpace(this.task.getTotalBytes() - this.task.getSoFarBytes()) && DownloadUtil.isStorageReady()){
              DownLoadingFragment.callStartDownload(this.owner.fragment, this.task);
              this.owner.fragment.detailHud.getDownloadBtn().setText(this.owner.fragment.getContext().getString(R.string.pause));
              return;
            }
          }else{
            Toast.makeText(owner.fragment.getContext(), ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
          }
          return;
        case 0:
        case 1:
        case 2:
        case 5:
        case 6:
          // Pauses through the DownloadManager2 singleton by task id, then puts back the download
          // label; break ends the method.
          DownloadManager2.getInstance().pause(this.task.getId());
          owner.fragment.detailHud.getDownloadBtn().setText(owner.fragment.getContext().getString(R.string.download_status_download));
          break;
        case 3:
          // With no DownloadInfoManager entry, a status 3 task is restarted with the same checks
          // and the retry listeners; with an entry it is paused.
          if (DownloadInfoManager.getInstance().getInfo(this.task.getId()) == null) {
            if(NetworkUtils.isAnyNetworkConnected(owner.fragment.getContext())){
              if(SharedPrefs.getValue(owner.fragment.getContext(), "config", "only_download_by_wifi", true) && NetworkUtils.getNetworkType(owner.fragment.getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
                this.owner.fragment.progressHud = new MoProgressHUD(owner.fragment.getActivity());
                this.owner.fragment.progressHud.showTwoButton(owner.fragment.getContext().getString(R.string.download__task_continue_bymobile),
                        owner.fragment.getContext().getString(R.string.download__task_cancel), new CancelRetryDialogListener(this),
                        owner.fragment.getContext().getString(R.string.download__task_continue), new ContinueRetryListener(this));
                return;
              }
              if(DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", owner.fragment.getContext()) && DownloadUtil.isPathAvailable(this.task.getSavePath()) && DownloadUtil.hasEnoughSpace(this.task.getTotalBytes() - this.task.getSoFarBytes()) && DownloadUtil.isStorageReady()){
                DownLoadingFragment.callStartDownload(this.owner.fragment, this.task);
                this.owner.fragment.detailHud.getDownloadBtn().setText(this.owner.fragment.getContext().getString(R.string.pause));
                return;
              }
            }else{
              Toast.makeText(owner.fragment.getContext(), ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
            }
            return;
          }
          DownloadManager2.getInstance().pause(this.task.getId());
          this.owner.fragment.detailHud.getDownloadBtn().setText(this.owner.fragment.getContext().getString(R.string.download_status_download));
          return;
        case -3:
          DownloadUtil.playTask(owner.fragment.getContext(), this.task);

      }
    }
  }

  public void enterShare()
  {
  }
}
