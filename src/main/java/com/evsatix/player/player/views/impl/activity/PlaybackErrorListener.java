/*
 * On any player error, hides the loading indicator, shows the play-error toast and closes the
 * player; the error codes are not inspected.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.Toast;

import com.bfmovies.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackErrorListener implements IMediaPlayer.OnErrorListener {
    final PlayerMainActivity activity;

    PlaybackErrorListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        activity.hideLoading();
        Toast.makeText(activity, activity.getString(R.string.player_play_error), Toast.LENGTH_SHORT).show();
        activity.finish();
        // Returning true reports the error as handled.
        return true;
    }
}
