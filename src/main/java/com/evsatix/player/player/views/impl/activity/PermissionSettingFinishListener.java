/*
 * Click listener that closes the permission settings screen by finishing its activity on any tap.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PermissionSettingFinishListener implements View.OnClickListener {
    final PremissionSettingActivity activity;

    PermissionSettingFinishListener(PremissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
