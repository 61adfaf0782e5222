/*
 * Click handler that shows a loading indicator with the update-check text, then asks the
 * presenter, cast to VersionView, to check the activity's versionCode.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.own.contract.VersionView;

class UpdateClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    UpdateClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.progressHud.showCheckLoading(activity.getString(
                R.string.setting_update_check));
        ((VersionView) activity.presenter).checkVersion(activity.versionCode);
    }
}
