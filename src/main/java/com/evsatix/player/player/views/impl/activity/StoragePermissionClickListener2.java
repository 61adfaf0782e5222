/*
 * Click listener of the permission settings screen that asks the activity to request external
 * storage write permission when its view is tapped.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.view.View;

class StoragePermissionClickListener2 implements View.OnClickListener {
    final PremissionSettingActivity activity;

    StoragePermissionClickListener2(PremissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
