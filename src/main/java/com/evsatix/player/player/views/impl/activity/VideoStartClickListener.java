/*
 * Click listener that dismisses the player screen's progress HUD and then starts playback of its
 * video view.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class VideoStartClickListener implements View.OnClickListener {
    final PlayerMainActivity activity;

    VideoStartClickListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressHud.dismiss();
        activity.getVideoView().start();
    }
}
