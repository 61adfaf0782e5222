/*
 * Click handler for the settings button of ShareMusicsFragment's missing-permission dialog: it
 * opens the app's system settings page and then closes the dialog.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.view.View;

class MusicSettingsClickListener implements View.OnClickListener{
    final ShareMusicsFragment  fragment;
    MusicSettingsClickListener (ShareMusicsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openAppSettings();
        fragment.progressHud.dismiss();
    }
}
