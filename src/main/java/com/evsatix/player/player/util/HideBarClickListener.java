/*
 * Handles a tap that switches screen orientation through the overlay's player host, but does
 * nothing while the overlay's panel container is visible.
 */
package com.evsatix.player.player.util;

import android.view.View;

class HideBarClickListener implements View.OnClickListener {

    final PlayerOverlay controller;

    HideBarClickListener(PlayerOverlay controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if(controller.panelContainer.getVisibility() == View.VISIBLE)return;
        controller.playerHost.toggleOrientation();
    }
}
