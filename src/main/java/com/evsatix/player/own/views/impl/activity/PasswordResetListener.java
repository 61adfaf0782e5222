/*
 * Reset listener for the password gesture view. It restores the activity's hintText in the normal
 * colour and stops any pending reset timer.
 */
package com.evsatix.player.own.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class PasswordResetListener implements GestureLockViewGroup.OnResetListener {
    final PrivateScopePasswordActivity activity;

    PasswordResetListener(PrivateScopePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reset() {
        activity.info.setText(activity.hintText);
        activity.info.setTextColor(activity.getResources().getColor(
                R.color.app_color_word_2));
        // resetTimer may be null when no timer has been started yet, hence the check before
        // cancel.
        if (activity.resetTimer != null) {
            activity.resetTimer.cancel();
        }
    }
}
