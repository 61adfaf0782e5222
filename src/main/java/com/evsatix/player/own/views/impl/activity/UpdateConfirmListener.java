/*
 * Confirm handler for the update dialog. It dismisses the dialog and starts PlayerUploadService
 * with the chosen VersionBean and a notification flag set to true.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.account.service.PlayerUploadService;

import zed.accountlib.com.bean.VersionBean;

class UpdateConfirmListener implements View.OnClickListener {
    final SettingMainActivity activity;
    final VersionBean bean;

    UpdateConfirmListener(SettingMainActivity activity, VersionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        activity.progressHud.dismiss();
        Intent intent = new Intent(activity, PlayerUploadService.class);
        // The service receives these values under the keys "is_need_noti" and "version". For
        // putExtra to accept the bean, VersionBean must be Serializable or Parcelable.
        intent.putExtra("is_need_noti", true);
        intent.putExtra(
                "version", bean);
        activity.startService(intent);
    }
}
