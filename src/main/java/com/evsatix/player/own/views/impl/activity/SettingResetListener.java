/*
 * Reset listener for the settings gesture view. It shows the activity's current hintText in the
 * normal colour and stops any pending reset timer.
 */
package com.evsatix.player.own.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class SettingResetListener implements GestureLockViewGroup.OnResetListener {
    final PrivateScopeSettingActivity activity;

    SettingResetListener(PrivateScopeSettingActivity activity) {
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
