/*
 * Handles taps on the received-apps return button by calling the activity's closed(), which
 * finishes it; the ButterKnife debouncing base ignores rapid repeat taps.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosedClickListener extends DebouncingOnClickListener {
  final ReceivedAppsActivity$$ViewBinder.AppsBinding target;
  final ReceivedAppsActivity activity;

  ClosedClickListener(ReceivedAppsActivity$$ViewBinder.AppsBinding finder, ReceivedAppsActivity activity) {
    this.target = finder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
 activity.closed();
  }
}
