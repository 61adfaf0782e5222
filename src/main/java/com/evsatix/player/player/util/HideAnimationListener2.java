/*
 * Listens to the top bar's slide-out animation. It keeps PlayerOverlay's animating flag set while
 * the slide runs, so show and hide requests are ignored until it ends.
 */
package com.evsatix.player.player.util;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener2 implements Animation.AnimationListener {
    final PlayerOverlay outer;

    HideAnimationListener2(PlayerOverlay overlay) {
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
        // The controller stays visible during the slide so the bar can be seen moving. It becomes
        // INVISIBLE only after the animation ends.
        this.outer.mediaControllerLayout.setVisibility(View.INVISIBLE);
        this.outer.animating = false;
    }
}
