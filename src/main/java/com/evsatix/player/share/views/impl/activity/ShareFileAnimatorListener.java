/*
 * Updates the activity's shared dragState when an animation ends: 2 becomes 0, 3 becomes 1, and
 * any other value is left unchanged. The start, repeat and cancel callbacks do nothing.
 */
package com.evsatix.player.share.views.impl.activity;

import android.animation.Animator;

class ShareFileAnimatorListener implements Animator.AnimatorListener {
  final ShareFileActivityNew activity;

  ShareFileAnimatorListener(ShareFileActivityNew activity) {
    this.activity = activity;
  }

  public void onAnimationCancel(Animator arg0) {
  }

  /**
   * Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation also
   * goes through this mapping.
   */
  public void onAnimationEnd(Animator animation) {
    switch (activity.dragState) {
      case 2:
        activity.dragState = 0;
        break;
      case 3:
        activity.dragState = 1;
        break;
    }
  }

  public void onAnimationRepeat(Animator arg0) {
  }

  public void onAnimationStart(Animator arg0) {
  }
}
