/*
 * Handles the settings button of the storage-permission dialog: getSubtitleConfig opens this app's
 * system details page, then the activity's dialog is dismissed.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.player.widget.modialog.MoProgressHUD;

class OpenSettingsClickListener implements View.OnClickListener {
  final ReceivedAppsActivity activity;

  OpenSettingsClickListener(ReceivedAppsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
       activity.getSubtitleConfig();
                MoProgressHUD progressHUD=activity.progressHud;
                progressHUD.dismiss();
  }
}
