/*
 * Drives the loading view from player info events. Buffering start calls updateLoadingView, and
 * buffering end or the first rendered frame hides it. Every event is reported as handled.
 */
package com.evsatix.player.player.util;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class InfoListener implements IMediaPlayer.OnInfoListener {
    final ZedPlayer player;

    InfoListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            player.updateLoadingView();
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END || what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            player.hideLoading();
        }
        return true;
    }
}
