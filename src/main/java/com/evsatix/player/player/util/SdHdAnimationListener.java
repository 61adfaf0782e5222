/*
 * Clears the quality menu once its hide animation ends.
 */
package com.evsatix.player.player.util;

import android.view.View;
import android.view.animation.Animation;

class SdHdAnimationListener implements Animation.AnimationListener {
    final SdHdSwitcher switcher;

    SdHdAnimationListener(SdHdSwitcher sdhdswitcher) {
        switcher = sdhdswitcher;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Takes the add view from the activity, not from SdHdSwitcher.container. Start and repeat
        // do nothing.
        switcher.activity.getAddView().removeAllViews();
        switcher.activity.getAddView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
