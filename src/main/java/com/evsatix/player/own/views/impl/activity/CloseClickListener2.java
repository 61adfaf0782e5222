/*
 * Closes the core-number settings screen whenever the bound view is clicked, by finishing the
 * activity it holds.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

class CloseClickListener2 implements android.view.View.OnClickListener {


    final DownloadSettingCoreNumActivity activity;

    CloseClickListener2(DownloadSettingCoreNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
