/*
 * Click handler that lets the user pick the USB storage path as the save location on the storage
 * settings screen.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.evsatix.common.util.StringUtils;

class UsbStorageClickListener implements View.OnClickListener {
    final StorageSettingActivity activity;

    UsbStorageClickListener(StorageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no USB path is known or saveIndex is already 2. The choice dialog's
        // listener is given this handler so it can reach the activity.
        if (StringUtils.isNotEmpty((Object) activity.usbPath) && activity.saveIndex != 2) {
            activity.progressHud.showChoicePath(new UsbPathChoiceListener(this));
        }
    }
}
