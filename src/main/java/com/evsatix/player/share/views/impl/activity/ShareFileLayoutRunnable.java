/*
 * Runs after layout, so quickNum and sendLayout already have measured sizes when the animation
 * target is computed.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.common.util.DensityUtil;

class ShareFileLayoutRunnable implements Runnable {
  final ShareFileLayoutListener listener;

  ShareFileLayoutRunnable(ShareFileLayoutListener listener) {
    this.listener = listener;
  }

  // Moves the quick-number badge to the lower right, just above the send bar.
  public void run() {
    // The x target is screenWidth minus dpToPx(20) minus the badge width. The y target is the
    // screen height minus the badge height, dpToPx(5) and the sendLayout height. For example, if
    // dpToPx(20) is 60, a 1080 screen and a 120-wide badge give x = 900.
    listener.activity.animateToPosition(listener.activity.quickNum, 0.0F, 0.0F, (listener.activity.screenWidth - DensityUtil.dpToPx(20.0F)) - listener.activity.quickNum.getMeasuredWidth(), (DensityUtil.getScreenHeight() - listener.activity.quickNum.getMeasuredHeight()) - DensityUtil.dpToPx(5.0F) - listener.activity.sendLayout.getMeasuredHeight(),0L);
  }
}
