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
    if (activity.transferManager.needsInit()) {
      activity.transferManager.init(activity.getApplicationContext());
    }
    if (!activity.socketManager.isConnected()) {
      activity.fileScanner.reset();
      activity.transferManager.clear();
    }
    if (!activity.socketManager.isAvailable(activity.getApplicationContext())) {
      activity.fileScanner.setEnabled(activity.getApplicationContext(), true);
    }
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
