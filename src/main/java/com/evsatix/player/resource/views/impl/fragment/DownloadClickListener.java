/*
 * Builds a download task from the beans stored on the fragment, queues it with the shared download
 * utility, and then closes the HUD. It reads downloadBean and videoBean, which
 * PlayDetailSearchListener.enterDownload assigns, so both must be set before this click fires.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.view.View;

import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.utils.DownloadUtil;

class DownloadClickListener implements View.OnClickListener {
  final UserStationFragment fragment;

  DownloadClickListener(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    DownloadParamsEntity paramsEntity = new DownloadParamsEntity();
    // URL, destination name, size and destination id come from the download bean.
    paramsEntity.setDownloadUrl(this.fragment.downloadBean.getUrl());
    paramsEntity.setDestFileName(this.fragment.downloadBean.getDestFileName());
    paramsEntity.setFileSize(this.fragment.downloadBean.getFileSize());
    paramsEntity.setDestFileId(this.fragment.downloadBean.getDestFileId());
    // The file id and thumbnail come from the video bean instead.
    paramsEntity.setFileId(this.fragment.videoBean.getFileId());
    paramsEntity.setThumbnailUrl(this.fragment.videoBean.getImgUrl());
    DownloadUtil.getInstance().addTask(paramsEntity, 0);
    this.fragment.progressHud.dismiss();
  }
}
