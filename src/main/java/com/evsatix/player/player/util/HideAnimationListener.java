/*
 * Empties and hides the download panel's container once its hide animation ends.
 */
package com.evsatix.player.player.util;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final DownloadPanel panel;

    HideAnimationListener(DownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Views are removed only at the end so they stay visible while animating; INVISIBLE keeps
        // the container's layout space, unlike GONE.
        panel.parentLayout.removeAllViews();
        panel.parentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
