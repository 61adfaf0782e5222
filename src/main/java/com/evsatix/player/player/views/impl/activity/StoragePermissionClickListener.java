/*
 * Settings button of that same permission dialog: it opens the app's system settings page through
 * PermissionUtils and closes the dialog; playback does not resume on its own.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.utils.PermissionUtils;

class StoragePermissionClickListener implements View.OnClickListener {

    final HistoryItemTouchListener owner;

    StoragePermissionClickListener(HistoryItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PermissionUtils.openAppSettings(owner.activity);
        owner.activity.progressHud.dismiss();
    }
}
