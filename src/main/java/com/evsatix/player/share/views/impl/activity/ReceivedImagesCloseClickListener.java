/*
 * Passes a tap on the close control to the activity's closed method. DebouncingOnClickListener
 * calls doClick only while it is enabled and drops taps that come before it re-enables itself.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceivedImagesCloseClickListener extends DebouncingOnClickListener {
  final ReceivedImagesActivity$$ViewBinder.ImagesBinding binder;
  final ReceivedImagesActivity activity;

  ReceivedImagesCloseClickListener(ReceivedImagesActivity$$ViewBinder.ImagesBinding binder, ReceivedImagesActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View arg0) {
    activity.closed();
  }
}
