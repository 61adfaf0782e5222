/*
 * On click, calls the activity's getSubtitleConfig and then dismisses its progressHud, in that
 * order.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class ReceivedVideosDismissClickListener implements View.OnClickListener {
  final ReceivedVideosActivity activity;

  ReceivedVideosDismissClickListener(ReceivedVideosActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.getSubtitleConfig();
    activity.progressHud.dismiss();
  }
}
