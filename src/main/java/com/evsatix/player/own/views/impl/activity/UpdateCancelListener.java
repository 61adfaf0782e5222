/*
 * Cancel handler for the update dialog. It dismisses the dialog and records the offered version id
 * as the ignored version.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import zed.accountlib.com.bean.VersionBean;

class UpdateCancelListener implements View.OnClickListener {
    final SettingMainActivity activity;
    final VersionBean bean;

    UpdateCancelListener(SettingMainActivity activity, VersionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        activity.progressHud.dismiss();
        // Integer.parseInt throws NumberFormatException if the version id is not a decimal
        // integer, and by then the dialog is already dismissed.
        activity.getSubtitleConfig().setIgnoreVersion(Integer.parseInt(bean.getVersionId()));
    }
}
