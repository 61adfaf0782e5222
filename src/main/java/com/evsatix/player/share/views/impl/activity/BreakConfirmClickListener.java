/*
 * Click handler that asks the user to confirm breaking the link before anything is torn down.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;

class BreakConfirmClickListener implements View.OnClickListener {

    final ShareFileActivityNew activity;

    BreakConfirmClickListener(ShareFileActivityNew e) {
        activity = e;
    }

    @Override
    public void onClick(View view) {
        // Both button listeners receive this instance so they can reach the activity and its
        // progress HUD.
        activity.progressHud.showTwoButtonWrap(activity.getString(R.string.break_des), activity.getString(R.string.cancel), new CancelDialogClickListener(this), activity.getString(R.string.ok), new ConfirmBreakClickListener(this));
    }
}
