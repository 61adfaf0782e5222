/*
 * Handles the end of playback. In ad mode it fires the ad decoder's completion, if one is set, and
 * stops. Otherwise it reports play history and shows the replay button.
 */
package com.evsatix.player.player.util;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final ZedPlayer player;

    CompletionListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (player.adConfig.enabled) {
            if (player.adConfig.decoderOptions != null) {
                player.adConfig.decoderOptions.fireComplete();
            }
            player.onStop();
            return;
        }
        player.reportPlayHistory(true);
        // The replay flag is set before the controls are hidden and the button is shown.
        player.replay = true;
        player.hideControls(true);
        player.replayButton.setVisibility(View.VISIBLE);
    }
}
