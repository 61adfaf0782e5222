/*
 * Click listener of the permission settings screen that asks the activity to request coarse
 * location permission when its view is tapped.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.view.View;

class LocationPermissionClickListener implements View.OnClickListener {
    final PremissionSettingActivity activity;

    LocationPermissionClickListener(PremissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
