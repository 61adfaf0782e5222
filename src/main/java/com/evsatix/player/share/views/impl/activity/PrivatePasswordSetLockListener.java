/*
 * Handles the set-lock callbacks. A pattern that is too short shows an error built from the grid's
 * minimum length. A completed pattern is stored as savedPassword and set as the grid's answer,
 * check mode is turned on, and a confirm prompt is queued in tipText. Both paths restart
 * ResetTimer.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class PrivatePasswordSetLockListener implements GestureLockViewGroup.OnGestureSetLockListener {
  final SharePrivatePasswordAcitivty activity;

  PrivatePasswordSetLockListener(SharePrivatePasswordAcitivty activity) {
    this.activity = activity;
  }

  @Override public void onAnswerToshow() {
    // The resource string is a format pattern whose placeholder receives getMIN_ANSWER(); for
    // example, a minimum of 4 puts 4 into the message.
    String message = String.format(activity.getString(R.string.privatepasswordset_setpwd_error_pre), activity.gvgPwd.getMIN_ANSWER());
    activity.info.setText(message);
    if (activity.resetTimer != null) {
      activity.resetTimer.cancel();
    }
    activity.resetTimer = activity.new ResetTimer();
    activity.resetTimer.start();
  }

  @Override public void onSetGestureSuccess(String password) {
    activity.savedPassword = password;
    activity.gvgPwd.setAnswer(activity.savedPassword);
    activity.gvgPwd.setIsCheck(true);
    // This prompt appears only when PrivatePasswordResetListener copies tipText into info.
    activity.tipText = activity.getResources().getString(R.string.confirm_password);
    if (activity.resetTimer != null) {
      activity.resetTimer.cancel();
    }
    activity.resetTimer = activity.new ResetTimer();
    activity.resetTimer.start();
  }
}
