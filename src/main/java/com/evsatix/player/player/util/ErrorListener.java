/*
 * Handles a media player error. In ad mode it stops the player. Otherwise it hides loading and
 * shows a short error toast. Both paths report the error as handled.
 */
package com.evsatix.player.player.util;

import android.widget.Toast;

import com.bfmovies.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ErrorListener implements IMediaPlayer.OnErrorListener {
    final ZedPlayer player;

    ErrorListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (player.adConfig.enabled) {
            player.onStop();
            return true;
        }
        player.hideLoading();
        Toast.makeText(player.getContext(), player.getContext().getString(R.string.player_play_error), Toast.LENGTH_SHORT).show();
        return true;
    }
}
