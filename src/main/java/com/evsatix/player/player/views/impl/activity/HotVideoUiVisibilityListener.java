package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HotVideoUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final HotVideoDetailsActivity activity;

    HotVideoUiVisibilityListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if (!activity.zedPlayer.keepSystemUiVisible) {
            activity.handler.postDelayed(activity.orientationHelper.hideSystemUiRunnable, 5000);
        }
    }
}
