/*
 * On click, builds a download entry from the fragment's downloadBean (URL, destination name, size,
 * destination id) and selectedBean (file id, thumbnail). It hands the entry to DownloadUtil with 0
 * as the second argument and asks the presenter, as PlayRecordView, to show the record for that
 * file id. It then closes the dialog.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.player.view.PlayRecordView;
import com.evsatix.player.utils.DownloadUtil;

class DownloadClickListener implements View.OnClickListener{
    final TdVideoFragment fragment;

    DownloadClickListener(TdVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both downloadBean and selectedBean must be set before this click, since their getters
        // are called without null checks.
        DownloadParamsEntity item = new DownloadParamsEntity();
        item.setDownloadUrl(fragment.downloadBean.getUrl());
        item.setDestFileName(fragment.downloadBean.getDestFileName());
        item.setFileSize(fragment.downloadBean.getFileSize());
        item.setDestFileId(fragment.downloadBean.getDestFileId());
        item.setFileId(fragment.selectedBean.getFileId());
        item.setThumbnailUrl(fragment.selectedBean.getImgUrl());
        DownloadUtil.getInstance().addTask(item,0);
        ((PlayRecordView)fragment.presenter).showRecord(fragment.selectedBean.getFileId());
        fragment.progressHud.dismiss();
    }
}
