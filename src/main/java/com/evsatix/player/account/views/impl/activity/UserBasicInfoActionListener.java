/*
 * Opens the birthday picker on the basic-info screen whenever the bound view is clicked.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

class UserBasicInfoActionListener implements View.OnClickListener {
    private final UserBasicInfoActivity activity;

    UserBasicInfoActionListener(UserBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showBirthdayPicker();
    }
}
