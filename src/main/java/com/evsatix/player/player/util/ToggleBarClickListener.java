/*
 * Toggles playback on a tap and schedules the overlay to hide.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ToggleBarClickListener implements View.OnClickListener{

    final PlayerOverlay controller;

    ToggleBarClickListener(PlayerOverlay controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {

        // While the panel container is visible, a tap does nothing: playback is not toggled and no
        // hide is scheduled.
        if(controller.panelContainer.getVisibility() == View.VISIBLE)return;
        controller.togglePlay();
        controller.scheduleHide(5000);
    }
}
