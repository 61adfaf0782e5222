package com.evsatix.player.player.util;

import android.view.View;

class ShowSubtitleClick implements View.OnClickListener {
    final ZedMediaController controller;

    ShowSubtitleClick(ZedMediaController mediaController) {
        this.controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        if (controller.shareListener == null) {
            controller.shareListener = new SettingsPanel();
        }
        controller.activity.getPanelContainer().setVisibility(View.VISIBLE);
        controller.activity.getPanelContainer().removeAllViews();
        controller.shareListener.show(controller.activity.getPanelContainer(), controller.activity, controller.activity.videoInfo.getType(), controller.activity.currentVideo);
        controller.hide();
    }
}
