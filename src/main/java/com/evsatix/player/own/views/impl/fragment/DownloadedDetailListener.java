/*
 * Handles the play and download buttons in the detail HUD opened from the finished-downloads list,
 * reaching DownLoadedFragment through adapterHolder.fragment. enterPlay plays the local file when
 * write permission is held and otherwise opens PlayerMainActivity. enterDownload removes a
 * seeOrder-2 task's record and row, or, by status, plays the file, deletes the record or pauses
 * the task. searchDetailSuccess and enterShare are empty.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import com.bfmovies.R;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;

/**
 * 详情内按钮事件监听器
 *
 */
class DownloadedDetailListener implements MoPlayDetailHUD.OnSearchListener {

    /**
     * Item click listener that created this detail listener; only its fragment field is read.
     */
    final DownloadedItemClickListener adapterHolder;
    final DownloadTask task;

    DownloadedDetailListener(DownloadedItemClickListener adapterHolder, DownloadTask task) {
        this.adapterHolder = adapterHolder;
        this.task = task;
    }

    @Override
    public void searchDetailSuccess(SearchVideoBean searchVideoBean) {

    }

    @Override
    public void enterPlay(SearchVideoBean item) {
        // seeOrder 2 always opens the player and also posts the download-count event, unlike the
        // play path of the all-downloads listener.
        if(task.getSeeOrder() == 2){
            Intent intent = new Intent(adapterHolder.fragment.getContext(), PlayerMainActivity.class);
            item.setLocation(SearchVideoBean.LOCATION_DOWNLOAD);
            intent.putExtra("extar_video", new PlayBean(10113,item));
            adapterHolder.fragment.startActivity(intent);
            RxBus.get().post("selecte_download_count",new EventStartDownload(true));
            return;
        }

        // Any other task plays from local storage when permission is already held; otherwise it
        // falls back to the player activity.
        if(DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, adapterHolder.fragment.getContext())){
            DownloadUtil.playTask(adapterHolder.fragment.getContext(), task);
            return;
        }
        Intent intent = new Intent(adapterHolder.fragment.getContext(), PlayerMainActivity.class);
        item.setLocation(SearchVideoBean.LOCATION_DOWNLOAD);
        intent.putExtra("extar_video", new PlayBean(10113,item));
        adapterHolder.fragment.startActivity(intent);
    }

    @Override
    public void enterDownload(SearchVideoBean dRootBean, SearchVideoDownloadBean item) {
        byte status = task.getStatus();
        if(task.getSeeOrder() == 2){
            /*预约追看的直接开始下载*/
            if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, adapterHolder.fragment.getContext())){
                // The record is deleted and the task removed from downloadTasks before replaceAll,
                // so the adapter shows the shorter list; the HUD is then dismissed because its
                // task is gone. Without permission nothing changes.
                adapterHolder.fragment.deleteTaskRecord(task);
                adapterHolder.fragment.downloadTasks.remove(task);
                adapterHolder.fragment.adapter.replaceAll(adapterHolder.fragment.downloadTasks);
                RxBus.get().post("selecte_download_count", new EventStartDownload(true));
                adapterHolder.fragment.playDetailHud.dismiss();
            }

            return;
        }
        switch (status){
            case -3:
                //文件已下载完成
                if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, adapterHolder.fragment.getContext())){
                    DownloadUtil.playTask(adapterHolder.fragment.getContext(), task);
                }
                break;
            case -2:
            case -1:
                // With no connection a toast shows ErrorCodeConfig's message for code 1111 and
                // nothing else happens.
                if(!NetworkUtils.isAnyNetworkConnected(adapterHolder.fragment.getContext())){
                    Toast.makeText(adapterHolder.fragment.getContext(),
                            ErrorCodeConfig.getErrorMessage(1111),Toast.LENGTH_SHORT).show();
                }else {
                    // With permission the button label becomes pause and the fragment deletes the
                    // task's record; no download is started here.
                    if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, adapterHolder.fragment.getContext())){
                        adapterHolder.fragment.playDetailHud.getDownloadBtn().setText(adapterHolder.fragment.getContext().getString(R.string.pause));
                        adapterHolder.fragment.deleteTaskRecord(task);
                    }
                }
                break;
            // Unlike the all-downloads listener, status 3 is paused unconditionally here along
            // with the other active statuses; unlisted statuses do nothing.
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                DownloadManager2.getInstance().pause(task.getId());
                adapterHolder.fragment.playDetailHud.getDownloadBtn().setText(adapterHolder.fragment.getContext().getString(R.string.download_status_download));
                break;
        }
    }

    @Override
    public void enterShare() {

    }

}
