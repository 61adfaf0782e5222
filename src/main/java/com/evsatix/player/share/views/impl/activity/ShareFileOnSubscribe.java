/*
 * Prepares a share session when an Observable built on it is subscribed. It calls finishShareFlow,
 * starts the transfer manager if it has not started, and, when Wi-Fi is not connected, starts the
 * file scanner and calls resetAp. It calls openWifi when Wi-Fi is disabled, then emits one null
 * and completes.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

class ShareFileOnSubscribe implements Observable.OnSubscribe<Void> {
  final ShareFileActivityNew activity;

  ShareFileOnSubscribe(ShareFileActivityNew activity) {
    this.activity = activity;
  }

  public void call(Subscriber<? super Void> arg0) {
    prepareShareSession(arg0);
  }

  public void prepareShareSession(Subscriber<? super Void> subscriber) {
    activity.finishShareFlow();
    if (!activity.transferManager.isStarted()) {
      activity.transferManager.start();
    }
    if (!activity.socketManager.isWifiConnected()) {
      activity.fileScanner.start(activity.getApplicationContext(), true);
      activity.transferManager.resetAp();
    }
    if (!activity.socketManager.isWifiEnabled()) {
      activity.fileScanner.openWifi();
    }
    // Void admits only null, so this single emission only signals that setup ran; if a step above
    // throws, neither onNext nor onCompleted is reached here.
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
