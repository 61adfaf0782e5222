/*
 * Click handler that toggles play and pause and then hides the controls; it is ignored while the
 * add view panel is visible.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ShowControlsClick implements View.OnClickListener {
    final ZedMediaController controller;

    ShowControlsClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        if (controller.activity.getAddView().getVisibility() != View.VISIBLE) {
            controller.togglePlayPause();
            controller.hide();
        }
    }
}
