/*
 * Animation listener that hides the first-use panel of the private-scope settings screen when the
 * animation ends. Start and repeat events are ignored.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {
    final PrivateScopeSettingActivity activity;

    FadeOutListener(PrivateScopeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE is used rather than INVISIBLE, so the panel also stops taking layout space.
        activity.llFirstUse.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
