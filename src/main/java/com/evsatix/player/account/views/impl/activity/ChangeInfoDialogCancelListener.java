/*
 * When clicked, lets PhotoUtils release what it holds for the change-info activity, then dismisses
 * the activity's progress HUD.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.evsatix.player.utils.PhotoUtils;

class ChangeInfoDialogCancelListener implements View.OnClickListener {
    private final ChangeInfoActivity activity;

    ChangeInfoDialogCancelListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoUtils.release(activity);
        activity.progressHud.dismiss();
    }
}
