/*
 * Confirm action of the mobile-data dialog shown by DownloadDetailListener. It restarts that
 * listener's task when permission, space for both the file size and the remaining bytes, and the
 * network check all pass, and sets the detail button to pause.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.Manifest;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.utils.DownloadUtil;

/**
 *
 * 从流量确定
 */
class ResumeCellularDialogListener implements View.OnClickListener {

    final DownloadDetailListener detailListener;

    ResumeCellularDialogListener(DownloadDetailListener detailListener) {
        this.detailListener = detailListener;
    }
    @Override
    public void onClick(View v) {
        if(DownloadUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,detailListener.owner.fragment.getContext())
                && DownloadUtil.hasEnoughSpace(detailListener.task.getFileSize())){
            if(DownloadUtil.hasEnoughSpace(detailListener.task.getTotalBytes() - detailListener.task.getSoFarBytes())&&DownloadUtil.checkNetwork()){
                detailListener.owner.fragment.playDetailHud.getDownloadBtn().setText(detailListener.owner.fragment.getContext().getString(R.string.pause));
                DownLoadAllFragment.startDownloadTask(detailListener.owner.fragment, detailListener.task);
            }
        }
        // The dialog is dismissed whether or not the task started, so a failed check closes it
        // with no message.
        detailListener.owner.fragment.confirmDialog.dismiss();
    }
}
