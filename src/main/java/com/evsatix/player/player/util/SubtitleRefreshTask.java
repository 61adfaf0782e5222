/*
 * Runnable that shows the current subtitle's text at the video position and reposts itself on
 * player.handler every 300 ms. With no subtitle or an empty one, it clears the view and stops
 * reposting.
 */
package com.evsatix.player.player.util;

class SubtitleRefreshTask implements Runnable {
    final ZedPlayer player;

    SubtitleRefreshTask(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (SubtitleManager.currentSubtitle == null || SubtitleManager.currentSubtitle.isEmpty()) {
            player.subtitleView.setText(null);
            return;
        }
        player.subtitleView.setText(SubtitleManager.currentSubtitle.getText(player.videoView.getCurrentPosition()));
        player.handler.postDelayed(this, 300);
    }
}
