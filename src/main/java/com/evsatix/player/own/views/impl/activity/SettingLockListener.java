/*
 * Gesture-setting listener for the private-scope settings screen. A newly drawn pattern is stored
 * as savedPassword, installed as the gesture view's answer, and check mode is turned on. A pattern
 * that is too short shows an error containing the minimum length. Both paths restart the
 * SettingResetTimer.
 */
package com.evsatix.player.own.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class SettingLockListener implements GestureLockViewGroup.OnGestureSetLockListener {
    final PrivateScopeSettingActivity activity;

    SettingLockListener(PrivateScopeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetGestureSuccess(String s) {
        this.activity.savedPassword = s;
        this.activity.gvgPwd.setAnswer(this.activity.savedPassword);
        this.activity.gvgPwd.setIsCheck(true);
        // The new hint appears when SettingResetListener restores hintText after the reset.
        this.activity.hintText = this.activity.getResources().getString(R.string.confirm_password);
        if (this.activity.resetTimer != null) {
            this.activity.resetTimer.cancel();
        }
        this.activity.resetTimer = this.activity.new SettingResetTimer();
        this.activity.resetTimer.start();
    }

    @Override
    public void onAnswerToshow() {
        // getMIN_ANSWER fills the format placeholder. For example, a minimum of 4 produces the
        // error template with 4 inserted.
        String s = String.format(this.activity.getString(R.string.privatepasswordset_setpwd_error_pre), this.activity.gvgPwd.getMIN_ANSWER());
        this.activity.info.setText(s);
        this.activity.info.setTextColor(this.activity.getResources().getColor(R.color.app_color_word_3));
        if (this.activity.resetTimer != null) {
            this.activity.resetTimer.cancel();
        }
        this.activity.resetTimer = this.activity.new SettingResetTimer();
        this.activity.resetTimer.start();
    }
}
