/*
 * Click handler that always dismisses the loading dialog. Only if the activity holds a versionBean
 * does it also start PlayerUploadService, with is_need_noti set to true and that bean as the
 * "version" extra.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.account.service.PlayerUploadService;

class UploadClickListener implements View.OnClickListener {
    final MainActivity activity;

    UploadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.dismiss();
        if (activity.versionBean != null) {
            Intent intent = new Intent(activity, PlayerUploadService.class);
            intent.putExtra("is_need_noti", true);
            intent.putExtra("version", activity.versionBean);
            activity.startService(intent);
        }
    }
}
