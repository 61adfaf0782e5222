/*
 * Takes a Void stream: onNext passes its value to handleResult, and every callback, onError
 * included, returns without any action.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Subscriber;

class ShareFileSubscriber extends Subscriber<Void> {
  final ShareFileActivityNew activity;

  ShareFileSubscriber(ShareFileActivityNew activity) {
    this.activity = activity;
  }

  public void onCompleted() {
  }

  public void onError(Throwable e) {
  }

  public void onNext(Void t) {
    handleResult(t);
  }

  public void handleResult(Void t) {
  }
}
