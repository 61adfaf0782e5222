/*
 * Forwards taps on the pause button area to PlayerOverlay.togglePlay, which pauses or resumes
 * depending on whether the video is playing.
 */
package com.evsatix.player.player.util;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayerOverlay outer;

    PlayPauseClickListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onClick(View v) {
        this.outer.togglePlay();
    }
}
