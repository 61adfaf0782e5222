/*
 * Defers work on send tasks until something subscribes. Each subscriber and the task list fixed at
 * creation go to WaitSendAdapter.applyStatuses, which drives the emissions. Both factory methods
 * construct the same kind of object.
 */
package com.evsatix.player.share.views.adapters;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscribe action that applies the statuses of the given send tasks on the adapter.
 */
final class SendTasksOnSubscribe implements Observable.OnSubscribe {

  private final WaitSendAdapter adapter;
  private final List models;

  private SendTasksOnSubscribe(WaitSendAdapter adapter, List models) {
    this.adapter = adapter;
    this.models = models;
  }

  public static Observable.OnSubscribe create(WaitSendAdapter adapter, List models) {
    return new SendTasksOnSubscribe(adapter, models);
  }

  private static Observable.OnSubscribe newInstance(WaitSendAdapter adapter, List models) {
    return new SendTasksOnSubscribe(adapter, models);
  }

  /**
   * The untyped OnSubscribe passes an Object, which is cast to Subscriber here.
   */
  @Override public void call(Object subscriber) {
    this.adapter.applyStatuses(this.models, (Subscriber) subscriber);
  }
}
