/*
 * Passes a tap on the close control to the activity's closed method. DebouncingOnClickListener
 * calls doClick only while it is enabled and drops taps that come before it re-enables itself.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceivedVideosCloseClickListener extends DebouncingOnClickListener {
  final ReceivedVideosActivity$$ViewBinder.Bindings binder;
  final ReceivedVideosActivity activity;

  ReceivedVideosCloseClickListener(ReceivedVideosActivity$$ViewBinder.Bindings binder, ReceivedVideosActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View arg0) {
    activity.closed();
  }
}
