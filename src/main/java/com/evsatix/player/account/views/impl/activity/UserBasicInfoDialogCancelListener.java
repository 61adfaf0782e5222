/*
 * When clicked, lets PhotoUtils release what it holds for the basic-info activity, then dismisses
 * the activity's progress HUD.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.evsatix.player.utils.PhotoUtils;

class UserBasicInfoDialogCancelListener implements View.OnClickListener {
    private final UserBasicInfoActivity activity;

    UserBasicInfoDialogCancelListener(UserBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoUtils.release(activity);
        activity.progressHud.dismiss();
    }
}
