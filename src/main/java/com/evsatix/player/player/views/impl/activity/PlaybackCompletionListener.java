/*
 * When playback ends, marks the controller completed, resets watch progress to 0 for play types
 * 10112 and 10114, saves history, then closes the player unless it is already finishing.
 */
package com.evsatix.player.player.views.impl.activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackCompletionListener implements IMediaPlayer.OnCompletionListener {
    final PlayerMainActivity activity;

    PlaybackCompletionListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        activity.mediaController.completed = true;
        if (activity.playBean.getType() == 10112 || activity.playBean.getType() == 10114) {
            activity.updateWatchProgress(0);
        }
        activity.saveHistory(true);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
