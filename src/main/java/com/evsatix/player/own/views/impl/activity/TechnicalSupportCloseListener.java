/*
 * Debounced click handler created by the technical-support view binding. ButterKnife's
 * DebouncingOnClickListener drops clicks that follow too closely and then calls doClick, which
 * calls the activity's closed method. The binding reference is stored but never read here.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TechnicalSupportCloseListener extends DebouncingOnClickListener {
  final TechnicalSupportActivity$$ViewBinder.TechnicalSupportBinding binding;
  final TechnicalSupportActivity activity;

  TechnicalSupportCloseListener(TechnicalSupportActivity$$ViewBinder.TechnicalSupportBinding binding,
                                TechnicalSupportActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.closed();
  }
}
