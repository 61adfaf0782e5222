/*
 * Whenever system UI visibility changes, restarts a 5-second timer that runs the player activity's
 * setupTask on its handler.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final PlayerMainActivity activity;

    SystemUiVisibilityListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Removing first leaves one pending run, 5000 ms after the last change.
        activity.handler.removeCallbacks(activity.setupTask);
        activity.handler.postDelayed(activity.setupTask, 5000);
    }
}
