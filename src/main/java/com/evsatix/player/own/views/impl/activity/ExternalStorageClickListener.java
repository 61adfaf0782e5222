/*
 * Click handler that lets the user pick the external storage path as the save location on the
 * storage settings screen.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.evsatix.common.util.StringUtils;

class ExternalStorageClickListener implements View.OnClickListener {
    final StorageSettingActivity activity;

    ExternalStorageClickListener(StorageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no external path is known or saveIndex is already 1. The choice
        // dialog's listener is given this handler so it can reach the activity.
        if (StringUtils.isNotEmpty((Object) activity.externalPath) && activity.saveIndex != 1) {
            activity.progressHud.showChoicePath(new ExternalPathChoiceListener(this));
        }
    }
}
