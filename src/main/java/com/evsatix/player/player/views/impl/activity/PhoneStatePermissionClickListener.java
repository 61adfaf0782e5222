/*
 * Click listener of the permission settings screen that asks the activity to request phone state
 * permission when its view is tapped.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.view.View;

class PhoneStatePermissionClickListener implements View.OnClickListener {
    final PremissionSettingActivity activity;

    PhoneStatePermissionClickListener(PremissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermission(Manifest.permission.READ_PHONE_STATE);
    }
}
