/*
 * Runnable that shows the other_reject string through the activity's showToast; it has no other
 * effect when run.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;

class PrivateVideoRejectToastRunnable implements Runnable {
  final SharePrivateVideoActivity activity;

  PrivateVideoRejectToastRunnable(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.showToast(activity.getString(R.string.other_reject));
  }
}
