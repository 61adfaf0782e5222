/*
 * Writes the network status text into wifiApStatus: a usable SSID fills the send_connect_to
 * format, and anything else shows vail_network. Completion and errors are ignored.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import com.bfmovies.R;

import rx.Subscriber;

class ReceivedActivityWifiStatusSubscriber extends Subscriber<String> {
  final ShareReceivedActivityNew activity;

  ReceivedActivityWifiStatusSubscriber(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onNext(String string) {
    showApStatus(string);
  }

  private void showApStatus(String ssid) {
    // The SSID must be non-empty and also pass the activity's isInvalidSsid check before it is
    // shown.
    if (!TextUtils.isEmpty(ssid)&&!activity.isInvalidSsid(ssid)) {
      // For example, the SSID Home is placed into the format's placeholder.
      activity.wifiApStatus.setText(String.format(activity.getString(R.string.send_connect_to), ssid));
    } else {
      activity.wifiApStatus.setText(activity.getString(R.string.vail_network));
    }
  }
}
