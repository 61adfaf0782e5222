/*
 * Click handler on the permission settings screen that asks the activity to request the
 * read-contacts permission through its requestPermission method.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.view.View;

class ContactsPermissionClickListener implements View.OnClickListener {
    final PremissionSettingActivity activity;

    ContactsPermissionClickListener(PremissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermission(Manifest.permission.READ_CONTACTS);
    }
}
