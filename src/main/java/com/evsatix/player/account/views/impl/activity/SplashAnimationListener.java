/*
 * Connects the splash animation to its activity: when the animation ends it calls
 * SplashActivity.getSubtitleConfig, and start and repeat events are ignored.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Because this runs only on animation end, the config call waits until the animation has
        // finished.
        activity.getSubtitleConfig();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
