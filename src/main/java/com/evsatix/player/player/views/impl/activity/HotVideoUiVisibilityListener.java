/*
 * When system UI visibility changes while the player is not in portrait, posts the orientation
 * helper's hideUiRunnable to run after 5000 ms, five seconds. In portrait nothing is scheduled.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HotVideoUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final HotVideoDetailsActivity activity;

    HotVideoUiVisibilityListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if (!activity.zedPlayer.portrait) {
            activity.handler.postDelayed(activity.orientationHelper.hideUiRunnable, 5000);
        }
    }
}
