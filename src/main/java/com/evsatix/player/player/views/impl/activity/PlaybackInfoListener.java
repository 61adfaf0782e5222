/*
 * Ties the loading indicator to ijkplayer info events: shown when buffering starts, hidden when
 * buffering ends or the first video frame renders.
 */
package com.evsatix.player.player.views.impl.activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackInfoListener implements IMediaPlayer.OnInfoListener {
    final PlayerMainActivity activity;

    PlaybackInfoListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            activity.showLoading();
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END || what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            activity.hideLoading();
        }
        // Returns true for every info code, including the ones it ignores.
        return true;
    }
}
