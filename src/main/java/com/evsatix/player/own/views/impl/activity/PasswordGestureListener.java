/*
 * Gesture listener for the private-scope password screen. A matching gesture hides the loading
 * dialog. A wrong one shows an error hint in the warning colour and restarts the activity's
 * ResetTimer. Block selection and exceeding the mismatch limit are ignored.
 */
package com.evsatix.player.own.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class PasswordGestureListener implements GestureLockViewGroup.OnGestureLockViewListener {
    final PrivateScopePasswordActivity activity;

    PasswordGestureListener(PrivateScopePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlockSelected(int i) {

    }

    @Override
    public void onGestureEvent(boolean b) {
        if (b) {
            activity.hideLoadingDialog2();
        } else {
            activity.info.setText(activity.getResources().getString(R.string.privatepasswordset_warn_pwd_error));
            activity.info.setTextColor(activity.getResources().getColor(R.color.app_color_word_3));
            // Any running timer is cancelled before a new one replaces it, so only one countdown
            // is active at a time.
            if (activity.resetTimer != null) {
                activity.resetTimer.cancel();
            }
            // ResetTimer is an inner class of the activity, so it is created with the activity.new
            // syntax.
            activity.resetTimer = activity.new ResetTimer();
            activity.resetTimer.start();
        }
    }

    @Override
    public void onUnmatchedExceedBoundary() {

    }
}
