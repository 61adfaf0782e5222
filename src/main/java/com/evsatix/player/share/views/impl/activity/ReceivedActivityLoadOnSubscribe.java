/*
 * OnSubscribe that hands each subscriber to the activity's waitForConnection. It uses raw types,
 * so the subscriber arrives as an Object and is cast. create is the entry point; createWrapper
 * builds the same object but is private.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

final class ReceivedActivityLoadOnSubscribe implements Observable.OnSubscribe {
  private final ShareReceivedActivityNew activity;

  private ReceivedActivityLoadOnSubscribe(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  public static Observable.OnSubscribe create(ShareReceivedActivityNew activity) {
    return new ReceivedActivityLoadOnSubscribe(activity);
  }

  private static Observable.OnSubscribe createWrapper(ShareReceivedActivityNew activity) {
    return new ReceivedActivityLoadOnSubscribe(activity);
  }

  @Override public void call(final Object subscriber) {
    // The cast throws ClassCastException if the argument is not a Subscriber.
    activity.waitForConnection((Subscriber) subscriber);
  }
}
