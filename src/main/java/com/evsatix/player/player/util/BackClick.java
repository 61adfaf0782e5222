/*
 * Click handler for a back control: it hides the player controls and finishes the activity.
 */
package com.evsatix.player.player.util;

import android.view.View;

class BackClick implements View.OnClickListener {
    final ZedMediaController controller;

    BackClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        // Ignored while the add view panel is visible, so a back tap cannot close the activity
        // behind an open panel.
        if (controller.activity.getAddView().getVisibility() != View.VISIBLE) {
            controller.hide();
            controller.activity.finish();
        }
    }
}
