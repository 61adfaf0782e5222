/*
 * Click handler that hides the replay button, then calls restartPlayback on the player.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final ZedPlayer player;

    ReplayClickListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.replayButton.setVisibility(View.GONE);
        player.restartPlayback();
    }
}
