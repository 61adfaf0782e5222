/*
 * Runnable that writes the vail_network string into wifiApStatus when run.
 */
package com.evsatix.player.share.views.impl.activity;

import com.bfmovies.R;

/**
 * 显示没有网络状态文字
 */
class ReceivedActivityNoNetworkRunnable implements Runnable {
  final ShareReceivedActivityNew activity;

  ReceivedActivityNoNetworkRunnable(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.wifiApStatus.setText(activity.getString(R.string.vail_network));
  }
}
