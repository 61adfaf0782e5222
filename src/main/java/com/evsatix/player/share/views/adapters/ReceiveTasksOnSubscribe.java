/*
 * Defers work on receive tasks until something subscribes. Each subscriber, together with the task
 * list fixed at creation, is handed to the adapter's applyStatuses, which does the actual
 * emitting. Both factory methods build the same kind of object.
 */
package com.evsatix.player.share.views.adapters;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscribe action that applies the statuses of the given receive tasks on the adapter.
 */
final class ReceiveTasksOnSubscribe implements Observable.OnSubscribe {

  private final ReceiveTaskAdapter adapter;
  private final List models;

  private ReceiveTasksOnSubscribe(ReceiveTaskAdapter adapter, List models) {
    this.adapter = adapter;
    this.models = models;
  }

  public static Observable.OnSubscribe create(ReceiveTaskAdapter adapter, List models) {
    return new ReceiveTasksOnSubscribe(adapter, models);
  }

  private static Observable.OnSubscribe newInstance(ReceiveTaskAdapter adapter, List models) {
    return new ReceiveTasksOnSubscribe(adapter, models);
  }

  @Override public void call(Object subscriber) {
    // The untyped OnSubscribe passes an Object, so it is cast to Subscriber before being handed
    // on.
    this.adapter.applyStatuses(this.models, (Subscriber) subscriber);
  }
}
