/*
 * Two-phase gesture listener for changing the private-scope password. While settingNewPassword is
 * false, a result checks the current password: success switches to new-password mode, and failure
 * shows an error. Once it is true, a success passes savedPassword to the presenter's setTitle, and
 * a failure asks the user to draw the pattern again. Every branch except that final success
 * cancels any running SettingResetTimer and starts a new one. It also updates hintText, which
 * SettingResetListener later shows.
 */
package com.evsatix.player.own.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.own.contract.TitleView;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class SettingGestureListener implements GestureLockViewGroup.OnGestureLockViewListener {
    final PrivateScopeSettingActivity activity;

    SettingGestureListener(PrivateScopeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlockSelected(int i) {

    }

    @Override
    public void onGestureEvent(boolean b) {
        // This listener only ever sets settingNewPassword to true, in the first-phase success
        // branch below.
        if (this.activity.settingNewPassword) {
            if (b) {
                ((TitleView) activity.presenter).setTitle(activity.savedPassword);
            } else {
                this.activity.info.setText(this.activity.getResources().getString(R.string.privatepasswordset_warn_pwd_dif));
                // hintText is the text SettingResetListener puts back on reset, so the request to
                // draw again appears once the error message clears.
                this.activity.hintText = this.activity.getResources().getString(R.string.privatepasswordset_setnewpwd_again);
                this.activity.info.setTextColor(this.activity.getResources().getColor(R.color.app_color_word_3));
                // Check mode is turned off. SettingLockListener turns it back on after storing the
                // next pattern that is set.
                this.activity.gvgPwd.setIsCheck(false);
                if (this.activity.resetTimer != null) {
                    this.activity.resetTimer.cancel();
                }
                // Cancel-then-replace keeps at most one SettingResetTimer running.
                this.activity.resetTimer = this.activity.new SettingResetTimer();
                this.activity.resetTimer.start();
            }
        } else {
            if (b) {
                this.activity.settingNewPassword = true;
                // Same hand-off as the mismatch branch: checking is off until SettingLockListener
                // stores a new pattern.
                this.activity.gvgPwd.setIsCheck(false);
                this.activity.hintText = this.activity.getResources().getString(R.string.privatepasswordset_setnewpwd);
                this.activity.info.setTextColor(this.activity.getResources().getColor(R.color.app_color_word_2));
                if (this.activity.resetTimer != null) {
                    this.activity.resetTimer.cancel();
                }
                this.activity.resetTimer = this.activity.new SettingResetTimer();
                this.activity.resetTimer.start();
            } else {
                this.activity.info.setText(this.activity.getResources().getString(R.string.privatepasswordset_warn_pwd_error));
                this.activity.info.setTextColor(this.activity.getResources().getColor(R.color.app_color_word_3));
                // Check mode stays on, so the user's retry is checked again against the current
                // password.
                this.activity.gvgPwd.setIsCheck(true);
                if (this.activity.resetTimer != null) {
                    this.activity.resetTimer.cancel();
                }
                this.activity.resetTimer = this.activity.new SettingResetTimer();
                this.activity.resetTimer.start();
            }
        }
    }

    @Override
    public void onUnmatchedExceedBoundary() {

    }
}
