package com.evsatix.player.player.util;

import android.view.View;

import com.evsatix.player.bean.SearchVideoBean;

class ShowDescriptionClick implements View.OnClickListener {
    final ZedMediaController controller;

    ShowDescriptionClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        SearchVideoBean videoBean;
        if (controller.activity.videoInfo.getType() != 10113) {
            videoBean = controller.activity.currentVideo;
        } else {
            videoBean = controller.activity.videoInfo.getSearchVideoBean();
        }
        if (videoBean == null || videoBean.getPlayUrl() == null) {
            controller.descSwitchable = false;
        }
        controller.activity.getPanelContainer().setVisibility(View.VISIBLE);
        controller.activity.getPanelContainer().removeAllViews();
        if (controller.statusListener == null) {
            controller.statusListener = new ViewModePanel(controller.activity.getPanelContainer(), controller.activity, controller.activity);
        }
        controller.statusListener.show(controller.activity.videoInfo.getDescType(), videoBean, controller.descSwitchable, controller.displayMode);
        controller.hide();
    }
}
