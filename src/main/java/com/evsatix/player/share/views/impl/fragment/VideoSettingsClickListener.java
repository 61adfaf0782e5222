/*
 * Click handler for the settings button of ShareVideosFragment's missing-permission dialog: it
 * opens the app's system settings page and then closes the dialog.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

class VideoSettingsClickListener implements View.OnClickListener{
    final ShareVideosFragment  fragment;
    VideoSettingsClickListener (ShareVideosFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openAppSettings();
        fragment.progressHud.dismiss();
    }
}
