/*
 * Emits an SSID chosen by mode, then completes. Mode 3 gives the Wi-Fi connection's SSID, modes 1
 * and 11 give null, and mode 13 gives apManager's SSID. Any other mode, or a missing source
 * object, emits nothing.
 */
package com.evsatix.player.share.views.impl.activity;

import android.net.wifi.WifiInfo;

import rx.Observable;
import rx.Subscriber;

class ReceivedActivityWifiSsidOnSubscribe implements Observable.OnSubscribe<String> {
  final ShareReceivedActivityNew activity;
  final int mode;

  ReceivedActivityWifiSsidOnSubscribe(ShareReceivedActivityNew activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    emitSsid(subscriber);
  }

  private void emitSsid(Subscriber<? super String> subscriber) {
    switch (mode) {
      case 3:
        if (activity.receiveServer!=null) {
          WifiInfo wifiInfo = activity.receiveServer.getConnectionInfo();
          if (wifiInfo!=null) {
            // The SSID is passed on as reported, with any surrounding quotes still in place.
            subscriber.onNext(wifiInfo.getSSID());
            subscriber.onCompleted();
          }
        }
        break;
      case 1:
      case 11:
        subscriber.onNext(null);
        subscriber.onCompleted();
        break;
      case 13:
        if (activity.apManager!=null) {
          subscriber.onNext(activity.apManager.getSsid());
          subscriber.onCompleted();
        }
      // Case 13 runs into default, which only breaks, so this adds no further behavior.
      default:
        break;
    }
  }
}
