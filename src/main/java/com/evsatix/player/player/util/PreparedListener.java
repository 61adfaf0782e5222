/*
 * Prepared callback for the player. It marks the player ready, then picks one follow-up: start the
 * ad timer, hold the video paused for an ad, show the controls after a delay in portrait, or hide
 * the seek bar.
 */
package com.evsatix.player.player.util;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final ZedPlayer player;

    PreparedListener(ZedPlayer zedPlayer) {
        player = zedPlayer;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        player.ready = true;
        // The loading view stays up only while an enabled ad config has extra options.
        if (player.adConfig.extraOptions == null || !player.adConfig.enabled) {
            player.hideLoading();
        }
        // Checked first, so an autoplaying decoder ad wins over the paused-ad branch below.
        if (player.adConfig.decoderOptions != null && player.adConfig.decoderOptions.autoPlay) {
            player.adTimeText.setVisibility(View.VISIBLE);
            player.handler.sendEmptyMessage(12);
            player.adConfig.decoderOptions.start();
            return;
        }
        if (player.adConfig.extraOptions != null && player.adConfig.enabled) {
            player.videoView.pause();
            return;
        }
        if (player.portrait) {
            player.handler.postDelayed(new PrepareRetry(this), 300);
            return;
        }
        if (player.seekBar != null) {
            player.seekBar.setVisibility(View.GONE);
        }
    }
}
