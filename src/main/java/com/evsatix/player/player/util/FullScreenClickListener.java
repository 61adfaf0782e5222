/*
 * Click handler that calls toggleOrientation on the player for every click of its view.
 */
package com.evsatix.player.player.util;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
    final ZedPlayer player;

    FullScreenClickListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.toggleOrientation();
    }
}
