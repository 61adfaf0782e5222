/*
 * Animation listener that copies an animation's running state into the controller's animating
 * flag. The flag is true from start until end, and repeats change nothing.
 */
package com.evsatix.player.player.util;

import android.view.animation.Animation;

class AnimationFlagListener implements Animation.AnimationListener {
    final ZedMediaController controller;

    AnimationFlagListener(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        controller.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
