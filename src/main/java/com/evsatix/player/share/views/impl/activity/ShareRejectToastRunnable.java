/*
 * When run, shows the other_reject string through the activity's showToast, so it can be posted to
 * a Handler.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;

class ShareRejectToastRunnable implements Runnable {
  final ShareFileActivityNew activity;

  ShareRejectToastRunnable(ShareFileActivityNew activity) {
    this.activity = activity;
  }

  public void run() {
    activity.showToast(activity.getString(R.string.other_reject));
  }
}
