/*
 * Keeps PlayerOverlay's animating flag set while the bottom bar slides in. It clears the flag at
 * the end so later show or hide calls are accepted again.
 */
package com.evsatix.player.player.util;

import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
    final PlayerOverlay outer;

    ShowAnimationListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.outer.animating = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.outer.animating = false;
    }
}
