/*
 * Func1 that maps each Boolean from the stream to activity.createHotObservable, using the hotspot
 * fixed when the function was created.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.fileshare.protocol.model.ShapHot;

import rx.functions.Func1;

final class ReceivedActivityWifiMapFunc implements Func1 {
  private final ShareReceivedActivityNew activity;
  private final ShapHot hot;

  private ReceivedActivityWifiMapFunc(ShareReceivedActivityNew activity, ShapHot hot) {
    this.activity = activity;
    this.hot = hot;
  }

  /**
   * create is the public factory; createWrapper builds the same function but is private.
   */
  public static Func1 create(ShareReceivedActivityNew activity, ShapHot hot) {
    return new ReceivedActivityWifiMapFunc(activity, hot);
  }

  private static Func1 createWrapper(ShareReceivedActivityNew activity, ShapHot hot) {
    return new ReceivedActivityWifiMapFunc(activity, hot);
  }

  @Override public Object call(final Object value) {
    // The input is cast to Boolean, so a value of any other type throws ClassCastException.
    return activity.createHotObservable(hot, (Boolean) value);
  }
}
