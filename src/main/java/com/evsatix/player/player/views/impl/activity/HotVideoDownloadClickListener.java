/*
 * Starts a download from the details screen. It copies the URL, file name, size and destination id
 * from pendingDownload, plus the file id and thumbnail from searchVideoBean, into a
 * DownloadParamsEntity. It then queues the entity with DownloadUtil, closes both HUDs and
 * refreshes the download button.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.utils.DownloadUtil;

class HotVideoDownloadClickListener implements View.OnClickListener {
    final HotVideoDetailsActivity activity;

    HotVideoDownloadClickListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both pendingDownload and searchVideoBean must be non-null when this runs, or the getters
        // below throw.
        DownloadParamsEntity entity = new DownloadParamsEntity();
        entity.setDownloadUrl(activity.pendingDownload.getUrl());
        entity.setDestFileName(activity.pendingDownload.getDestFileName());
        entity.setFileSize(activity.pendingDownload.getFileSize());
        entity.setDestFileId(activity.pendingDownload.getDestFileId());
        entity.setFileId(activity.searchVideoBean.getFileId());
        entity.setThumbnailUrl(activity.searchVideoBean.getImgUrl());
        DownloadUtil.getInstance().addTask(entity, 0);
        activity.presenter.showError(activity.searchVideoBean.getFileId());
        activity.loadingHud.dismiss();
        activity.confirmHud.dismiss();
        activity.updateDownloadButton();
    }
}
