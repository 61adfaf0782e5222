/*
 * Hides the first-use overlay of the password activity when the animation it listens to finishes;
 * the start and repeat callbacks do nothing.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.view.animation.Animation;

class PrivatePasswordAnimationEndListener implements Animation.AnimationListener {
  final SharePrivatePasswordAcitivty activity;

  PrivatePasswordAnimationEndListener(SharePrivatePasswordAcitivty activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation animation) {

  }

  @Override public void onAnimationEnd(Animation animation) {
    // GONE rather than INVISIBLE, so the overlay no longer takes layout space or receives touches.
    activity.llFirstUse.setVisibility(View.GONE);
  }

  @Override public void onAnimationRepeat(Animation animation) {

  }
}
