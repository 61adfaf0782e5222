/*
 * Finishes closing the settings panel once its slide-out animation ends.
 */
package com.evsatix.player.player.util;

import android.view.View;
import android.view.animation.Animation;

class SettingsHideAnimationListener implements Animation.AnimationListener {

    final SettingsPanel panel;

    SettingsHideAnimationListener(SettingsPanel panel){
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Emptying and hiding the container here, not in hide(), lets the slide-out play before the
     * views disappear.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        panel.container.removeAllViews();
        panel.container.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
