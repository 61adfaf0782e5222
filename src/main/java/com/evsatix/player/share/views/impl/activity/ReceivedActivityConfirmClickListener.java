/*
 * Confirm-button handler that opens the app settings through the activity and then dismisses
 * progressHud.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ReceivedActivityConfirmClickListener implements View.OnClickListener {
  final ShareReceivedActivityNew activity;

  ReceivedActivityConfirmClickListener(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openAppSettings();
    activity.progressHud.dismiss();
  }
}
