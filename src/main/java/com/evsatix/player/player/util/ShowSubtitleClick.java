/*
 * Click handler that opens the settings panel in the activity's add view, passing the play type
 * and the current video, then hides the controls.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ShowSubtitleClick implements View.OnClickListener {
    final ZedMediaController controller;

    ShowSubtitleClick(ZedMediaController mediaController) {
        this.controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        // The panel is created once and reused through controller.shareListener.
        if (controller.shareListener == null) {
            controller.shareListener = new SettingsPanel();
        }
        controller.activity.getAddView().setVisibility(View.VISIBLE);
        controller.activity.getAddView().removeAllViews();
        controller.shareListener.show(controller.activity.getAddView(), controller.activity, controller.activity.playBean.getType(), controller.activity.getVideo());
        controller.hide();
    }
}
