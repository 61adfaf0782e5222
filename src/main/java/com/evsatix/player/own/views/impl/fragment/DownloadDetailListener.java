/*
 * Handles the play and download buttons in the detail HUD opened for a task from the all-downloads
 * list, reaching the fragment through owner.fragment. enterPlay either opens PlayerMainActivity or
 * plays the local file. enterDownload first checks for seeOrder 2 and then switches on the task's
 * status byte to start, pause or ask for confirmation over mobile data. When the
 * only_download_by_wifi preference is on and the device is on mobile data, it shows the fragment's
 * confirmDialog wired to listeners that read this object's owner and task. searchDetailSuccess and
 * enterShare do nothing.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.Manifest;
import android.content.Intent;

import com.bfmovies.R;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;

/**
 * 详情内按钮事件监听器
 *
 */
class DownloadDetailListener implements MoPlayDetailHUD.OnSearchListener {

    /**
     * Holder whose fragment supplies the context, confirmDialog, playDetailHud, adapter and
     * taskList; the dialog listeners reach the fragment through this field.
     */
    final DownloadAllTaskListener owner;
    /**
     * Task shown in the HUD; its status and seeOrder choose every branch below, and the seeOrder-2
     * download path changes it.
     */
    final DownloadTask task;

    DownloadDetailListener(DownloadAllTaskListener owner, DownloadTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void searchDetailSuccess(SearchVideoBean searchVideoBean) {

    }

    /**
     * A task with seeOrder 2, a task not in status -3, or a task without write permission opens
     * the player with a PlayBean built from the item; only a status -3 task with permission plays
     * the local file through DownloadUtil.playTask.
     */
    @Override
    public void enterPlay(SearchVideoBean item) {
        if(task.getSeeOrder() == 2){
            Intent intent = new Intent(owner.fragment.getContext(), PlayerMainActivity.class);
            // The item is tagged LOCATION_DOWNLOAD in place before it is wrapped, so the caller's
            // bean is changed too.
            item.setLocation(SearchVideoBean.LOCATION_DOWNLOAD);
            intent.putExtra("extar_video", new PlayBean(10113,item));
            owner.fragment.startActivity(intent);
            return;
        }

        // hasPermission is used here, so a missing permission falls through to the player activity
        // instead of returning early.
        if(task.getStatus()==-3){
            if(DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,owner.fragment.getContext())){
                DownloadUtil.playTask(owner.fragment.getContext(), task);
                return;
            }
        }
        Intent intent = new Intent(owner.fragment.getContext(), PlayerMainActivity.class);
        item.setLocation(SearchVideoBean.LOCATION_DOWNLOAD);
        intent.putExtra("extar_video", new PlayBean(10113,item));
        owner.fragment.startActivity(intent);
    }

    @Override
    public void enterDownload(SearchVideoBean dRootBean, SearchVideoDownloadBean item) {
        // Status is read once up front; the seeOrder-2 path returns early and never reaches the
        // switch.
        byte status = task.getStatus();
        // All four checks must pass; if any fails, the task and list stay unchanged and nothing is
        // shown here. The second space check gets the remaining bytes, e.g. total 500 and so far
        // 200 passes 300.
        if(task.getSeeOrder() == 2){
            /*预约追看的直接开始下载*/
            if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,owner.fragment.getContext())
                    && DownloadUtil.hasEnoughSpace(task.getFileSize())
                    && DownloadUtil.hasEnoughSpace(task.getTotalBytes() - task.getSoFarBytes())
                    && DownloadUtil.checkNetwork()){
                // After starting, the task is set to status 3 and seeOrder 0 locally and the
                // adapter is reset from taskList, so the row redraws at once; the RxBus event on
                // "selecte_download_count" then notifies subscribers.
                DownLoadAllFragment.startDownloadTask(owner.fragment, task);
                task.setStatus((byte) 3);
                task.setSeeOrder(0);
                owner.fragment.adapter.setTasks(owner.fragment.taskList);
                RxBus.get().post("selecte_download_count", new EventStartDownload(true));
            }

            return;
        }
        // Statuses not listed, such as 4, leave the switch with no action.
        switch (status){
            case -3:
                //文件已下载完成
                if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, owner.fragment.getContext())){
                    DownloadUtil.playTask(owner.fragment.getContext(), task);
                }
                break;
            case -2:
            case -1:
                // On mobile data with the Wi-Fi-only preference on (a missing key counts as true),
                // the start waits for the two-button dialog instead of happening here.
                if(SharedPrefs.getBoolean(owner.fragment.getContext(), "config", "only_download_by_wifi",true) &&
                        NetworkUtils.getNetworkType(owner.fragment.getContext()) == NetworkUtils.NetworkType.NET_MOBILE){
                    owner.fragment.confirmDialog.showTwoButton(owner.fragment.getContext().getString(R.string.download__task_continue_bymobile),
                            owner.fragment.getContext().getString(R.string.download__task_cancel),new CancelCellularClickListener(this),
                            owner.fragment.getContext().getString(R.string.download__task_continue),new ResumeCellularDialogListener(this));
                }else {
                    // The button turns to pause only when permission, both space checks and the
                    // network check all pass; otherwise nothing visible changes.
                    if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,owner.fragment.getContext())
                            && DownloadUtil.hasEnoughSpace(task.getFileSize())){
                        if(DownloadUtil.hasEnoughSpace(task.getTotalBytes() - task.getSoFarBytes())&&DownloadUtil.checkNetwork()){
                            owner.fragment.playDetailHud.getDownloadBtn().setText(owner.fragment.getContext().getString(R.string.pause));
                            DownLoadAllFragment.startDownloadTask(owner.fragment, task);
                        }
                    }
                }
                break;
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
                // These statuses pause by task id and reset the button label to the download text,
                // without checking whether the manager still tracks the task.
                DownloadManager2.getInstance().pause(task.getId());
                owner.fragment.playDetailHud.getDownloadBtn().setText(owner.fragment.getContext().getString(R.string.download_status_download));
                break;
            case 3:
                // Status 3 pauses only when DownloadInfoManager still holds info for the id;
                // otherwise it is restarted like -1 and -2, behind the same mobile-data prompt,
                // but with the task-specific dialog listeners.
                if(DownloadInfoManager.getInstance().getDownloadInfo(task.getId())!=null){
                    DownloadManager2.getInstance().pause(task.getId());
                    owner.fragment.playDetailHud.getDownloadBtn().setText(owner.fragment.getContext().getString(R.string.download_status_download));
                }else if(SharedPrefs.getBoolean(owner.fragment.getContext(), "config", "only_download_by_wifi",true) &&
                        NetworkUtils.getNetworkType(owner.fragment.getContext()) == NetworkUtils.NetworkType.NET_MOBILE){
                    owner.fragment.confirmDialog.showTwoButton(owner.fragment.getContext().getString(R.string.download__task_continue_bymobile),
                            owner.fragment.getContext().getString(R.string.download__task_cancel),new CancelTaskClickListener(this),
                            owner.fragment.getContext().getString(R.string.download__task_continue),new ResumeTaskFromDialogListener(this));
                }else {
                    // Same permission, space and network gate as the -1 and -2 branch.
                    if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,owner.fragment.getContext())
                            && DownloadUtil.hasEnoughSpace(task.getFileSize())){
                        if(DownloadUtil.hasEnoughSpace(task.getTotalBytes() - task.getSoFarBytes())&&DownloadUtil.checkNetwork()){
                            owner.fragment.playDetailHud.getDownloadBtn().setText(owner.fragment.getContext().getString(R.string.pause));
                            DownLoadAllFragment.startDownloadTask(owner.fragment, task);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void enterShare() {

    }

}
