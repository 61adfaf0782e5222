/*
 * Click handler that dismisses the activity's loading dialog and asks the presenter to download
 * the given version, parsing its id as an int; a non-numeric id throws NumberFormatException.
 */
package com.evsatix.player;

import android.view.View;

import zed.accountlib.com.bean.VersionBean;

class UpdateClickListener implements View.OnClickListener {
    final MainActivity activity;
    final VersionBean version;

    UpdateClickListener(MainActivity activity, VersionBean version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.dismiss();
        activity.getPresenter().downloadVersion(Integer.parseInt(version.getVersionId()));
    }
}
