/*
 * Click handler that calls togglePlayPause on the player for every click of its view.
 */
package com.evsatix.player.player.util;

import android.view.View;

class MinButtonClickListener implements View.OnClickListener {
    final ZedPlayer player;

    MinButtonClickListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.togglePlayPause();
    }
}
