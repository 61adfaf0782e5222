/*
 * Emits the current network name. With the hotspot enabled it emits apManager's SSID; otherwise it
 * emits the Wi-Fi connection's SSID with its quotes removed. Nothing is emitted unless both
 * apManager and receiveServer are non-null.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * 查询当前连接的wifi名
 */
class ReceivedActivityCurrentSsidOnSubscribe implements Observable.OnSubscribe<String> {
  final ShareReceivedActivityNew activity;

  ReceivedActivityCurrentSsidOnSubscribe(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    emitCurrentSsid(subscriber);
  }

  /**
   * Return ssid connecto check.
   *
   * @param subscriber the subscriber
   */
  private void emitCurrentSsid(Subscriber<? super String> subscriber) {
    if ((activity.apManager!=null) && (activity.receiveServer!=null)) {
      if (activity.apManager.isApEnabled()) {
        String ap = activity.apManager.getSsid();
        // The hotspot branch emits a value but does not call onCompleted, whereas the Wi-Fi branch
        // does.
        subscriber.onNext(ap);
      } else {
        String ssid = activity.receiveServer.getConnectionInfo().getSSID();
        // An empty or null SSID emits nothing at all.
        if (!TextUtils.isEmpty(ssid)) {
          // Android reports SSIDs wrapped in double quotes, so "\"Home\"" becomes Home.
          ssid = ssid.replace("\"", "");
          // 去除双引号
          subscriber.onNext(ssid);
          subscriber.onCompleted();
        }
      }
    }
  }
}
