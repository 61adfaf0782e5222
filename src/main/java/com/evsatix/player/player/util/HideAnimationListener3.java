/*
 * Listener for the hide animation of the controller's media container. It marks the controller as
 * animating while the animation runs, and at the end makes the container invisible before clearing
 * the flag.
 */
package com.evsatix.player.player.util;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener3 implements Animation.AnimationListener {
    final ZedMediaController controller;

    HideAnimationListener3(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        controller.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the container's layout space, so surrounding views do not shift.
        controller.mediaContainer.setVisibility(View.INVISIBLE);
        controller.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
