/*
 * When the lock grid resets, puts the activity's current tipText back into info and cancels any
 * running ResetTimer.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class PrivatePasswordResetListener implements GestureLockViewGroup.OnResetListener {
  final SharePrivatePasswordAcitivty activity;

  PrivatePasswordResetListener(SharePrivatePasswordAcitivty activity) {
    this.activity = activity;
  }

  @Override public void reset() {
    activity.info.setText(activity.tipText);

    // resetTimer is null until one of the gesture listeners creates a timer.
    if (activity.resetTimer!=null)
    {
      activity.resetTimer.cancel();
    }
  }
}
