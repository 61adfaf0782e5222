/*
 * Break-link button handler on the wait-receive screen. It shows a two-button dialog where Cancel
 * runs BreakDialogDismissListener and OK runs BreakConfirmListener; both reach the activity
 * through this listener's activity field.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;

class WaitReceiveBreakClickListener implements View.OnClickListener {

    final ShareWaitReceiveActivity activity;

    WaitReceiveBreakClickListener(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ask the user to confirm breaking the link
        activity.progressHud.showTwoButtonWrap(activity.getString(R.string.break_des),
                activity.getString(R.string.cancel),
                new BreakDialogDismissListener(this),
                activity.getString(R.string.ok),
                new BreakConfirmListener(this));
    }
}
