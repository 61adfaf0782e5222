/*
 * Subscriber that ignores values, completion and errors alike; it only provides something to
 * subscribe with.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Subscriber;

class ReceivedActivityVoidSubscriber extends Subscriber<Void> {
  final ShareReceivedActivityNew activity;

  ReceivedActivityVoidSubscriber(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {

  }

  /**
   * Errors end here with no logging or rethrow.
   */
  @Override public void onError(Throwable e) {

  }

  @Override public void onNext(Void aVoid) {

  }
}
