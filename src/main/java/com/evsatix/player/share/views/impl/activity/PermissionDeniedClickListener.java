/*
 * Handles the cancel button of the received-apps storage-permission dialog by showing a long toast
 * with the permission message and dismissing the dialog, without asking the system for the
 * permission again.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.widget.modialog.MoProgressHUD;

class PermissionDeniedClickListener implements View.OnClickListener {
  final ReceivedAppsActivity activity;

  PermissionDeniedClickListener(ReceivedAppsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
                Toast.makeText(
                        activity.getApplicationContext(),
                        activity.getText(R.string.no_share_recieve_app_stroge_premission),
                        Toast.LENGTH_LONG)
                        .show();
                // The dialog dismissed here is the one that showed this button.
                MoProgressHUD progressHUD=activity.progressHud;
                progressHUD.dismiss();
  }
}
