/*
 * Confirm-button handler on the private video screen: it calls getSubtitleConfig and then
 * dismisses progressHud.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class PrivateVideoConfirmClickListener implements View.OnClickListener {
  final SharePrivateVideoActivity activity;

  PrivateVideoConfirmClickListener(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // Runs before the dismiss, so progressHud is still showing while this call executes.
    activity.getSubtitleConfig();
    activity.progressHud.dismiss();
  }
}
