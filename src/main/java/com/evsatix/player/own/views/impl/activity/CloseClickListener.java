/*
 * A debounced click handler for the about screen's close view. Each accepted click calls
 * AboutUsActivity.closed, which finishes the activity.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder.InnerUnbinder binder;
  final AboutUsActivity activity;

  CloseClickListener(AboutUsActivity$$ViewBinder.InnerUnbinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.closed();
  }
}
