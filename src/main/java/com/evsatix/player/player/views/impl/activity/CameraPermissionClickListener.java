/*
 * Click handler on the permission settings screen that asks the activity to request the camera
 * permission through its requestPermission method.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.view.View;

class CameraPermissionClickListener implements View.OnClickListener {
    final PremissionSettingActivity activity;

    CameraPermissionClickListener(PremissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermission(Manifest.permission.CAMERA);
    }
}
