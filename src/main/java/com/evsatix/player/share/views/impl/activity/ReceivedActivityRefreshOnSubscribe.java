/*
 * Raw-typed OnSubscribe whose call passes the subscriber to waitForConnection. It behaves the same
 * as ReceivedActivityLoadOnSubscribe; public create builds it, and createWrapper is an identical
 * private factory.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

final class ReceivedActivityRefreshOnSubscribe implements Observable.OnSubscribe {
  private final ShareReceivedActivityNew activity;

  private ReceivedActivityRefreshOnSubscribe(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  public static Observable.OnSubscribe create(ShareReceivedActivityNew activity) {
    return new ReceivedActivityRefreshOnSubscribe(activity);
  }

  private static Observable.OnSubscribe createWrapper(ShareReceivedActivityNew activity) {
    return new ReceivedActivityRefreshOnSubscribe(activity);
  }

  @Override public void call(final Object subscriber) {
    // A non-Subscriber argument fails this cast with ClassCastException.
    activity.waitForConnection((Subscriber) subscriber);
  }
}
