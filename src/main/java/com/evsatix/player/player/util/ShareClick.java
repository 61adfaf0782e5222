/*
 * Click handler for the share control. It takes the current video's bean and, when that bean has a
 * file id, asks the controller to share that id.
 */
package com.evsatix.player.player.util;

import android.view.View;

import com.evsatix.player.bean.SearchVideoBean;

class ShareClick implements View.OnClickListener {
    final ZedMediaController controller;

    ShareClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        SearchVideoBean videoBean;
        // Same bean choice as the download control: type 10113 reads it from playBean.
        if (controller.activity.playBean.getType() != 10113) {
            videoBean = controller.activity.searchBean;
        } else {
            videoBean = controller.activity.playBean.getSearchVideoBean();
        }
        if (videoBean != null && videoBean.getFileId() != null) {
            controller.shareVideo(videoBean.getFileId());
        }
    }
}
