/*
 * Renders the subtitle text for the current playback position. While a subtitle track is loaded,
 * it reschedules itself every 300 ms on the overlay's handler.
 */
package com.evsatix.player.player.util;

class SubtitleUpdater implements Runnable {
    final PlayerOverlay outer;

    SubtitleUpdater(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void run() {
        Long playTime = Long.valueOf(this.outer.videoView.getCurrentPosition());
        if (SubtitleManager.currentSubtitle == null || SubtitleManager.currentSubtitle.isEmpty()) {
            // Mode 3 writes to the left and right pair, and any other mode writes to the single
            // centre view. With no track, the text is cleared and the loop stops.
            if (this.outer.subtitleMode == 3) {
                this.outer.subtitleLeft.setText(null);
                this.outer.subtitleRight.setText(null);
            } else {
                this.outer.subtitle.setText(null);
            }
        } else {
            String subtitleStr = SubtitleManager.currentSubtitle.getText(playTime.longValue());
            if (this.outer.subtitleMode == 3) {
                this.outer.subtitleLeft.setText(subtitleStr);
                this.outer.subtitleRight.setText(subtitleStr);
            } else {
                this.outer.subtitle.setText(subtitleStr);
            }
            // This repost is the loop itself. Removing subtitleRunnable from the handler, as
            // stopSubtitleUpdates and togglePlay do, ends it.
            this.outer.handler.postDelayed(this.outer.subtitleRunnable, 300);
        }
    }
}
