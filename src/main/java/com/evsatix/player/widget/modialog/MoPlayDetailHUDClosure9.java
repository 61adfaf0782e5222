/*
 * Animation listener for the HUD's closing animation, which marks the HUD as closing when it
 * starts and removes it once it ends.
 */
package com.evsatix.player.widget.modialog;

import android.view.animation.Animation;

class MoPlayDetailHUDClosure9 implements Animation.AnimationListener {
    final MoPlayDetailHUD hud;

    MoPlayDetailHUDClosure9(MoPlayDetailHUD moPlayDetailHUD) {
        this.hud = moPlayDetailHUD;
    }

    public void onAnimationStart(Animation animation) {
        // The flag stays set for the whole animation, so the HUD can tell that it is already
        // closing.
        this.hud.isClosing = true;
    }

    public void onAnimationEnd(Animation animation) {
        // The HUD is removed only once the animation ends, with no further animation.
        this.hud.dismissImmediately();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
