/*
 * Once the ijk player has prepared its media, hides the player screen's loading indicator and then
 * shows the media controller through show2.
 */
package com.evsatix.player.player.views.impl.activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final PlayerMainActivity activity;

    PreparedListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        activity.hideLoading();
        activity.mediaController.show2();
    }
}
