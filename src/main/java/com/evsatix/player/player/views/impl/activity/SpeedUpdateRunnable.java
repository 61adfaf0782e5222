/*
 * Repeating task that shows the video view's TCP speed, formatted over a 1000 ms span, in the
 * media controller and reposts itself to run again each second.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.player.util.SubtitleManager;

class SpeedUpdateRunnable implements Runnable {
    final PlayerMainActivity activity;

    SpeedUpdateRunnable(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mediaController.setSpeed(SubtitleManager.formatSpeed(activity.getVideoView().getTcpSpeed(), 1000L));
        activity.handler.postDelayed(this, 1000);
    }
}
