/*
 * On click, builds a download entity from the chosen search download option and the parent's
 * video, queues it with the download utility, then closes the progress dialog.
 */
package com.evsatix.player.player.util;

import android.view.View;

import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.utils.DownloadUtil;

class DownloadConfirmListener implements View.OnClickListener {
    final SearchResultClickListener parent;
    final SearchVideoDownloadBean bean;

    DownloadConfirmListener(SearchResultClickListener parent, SearchVideoDownloadBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        DownloadParamsEntity entity = parent.panel.buildDownloadEntity(bean, parent.video);
        DownloadUtil.getInstance().addTask(entity, 0);
        // Dismissal comes last, so if building or queuing throws, the dialog stays open.
        parent.panel.progressHud.dismiss();
    }
}
