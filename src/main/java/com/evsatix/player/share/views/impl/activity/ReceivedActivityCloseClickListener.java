/*
 * Handles taps on the received screen's close control by calling the activity's closed method; the
 * debouncing base class drops rapid repeat taps.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceivedActivityCloseClickListener extends DebouncingOnClickListener {
  /**
   * Kept only from construction; doClick does not use it.
   */
  final ShareReceivedActivityNew$$ViewBinder.BoundViews binder;
  final ShareReceivedActivityNew activity;

  ReceivedActivityCloseClickListener(ShareReceivedActivityNew$$ViewBinder.BoundViews binder, ShareReceivedActivityNew activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.closed();
  }
}
