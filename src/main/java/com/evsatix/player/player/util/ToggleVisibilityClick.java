/*
 * Click handler that toggles play and pause, with no add view check and without hiding the
 * controls.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ToggleVisibilityClick implements View.OnClickListener {
    final ZedMediaController controller;

    ToggleVisibilityClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        controller.togglePlayPause();
    }
}
