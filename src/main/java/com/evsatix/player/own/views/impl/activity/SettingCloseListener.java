/*
 * Debounced click handler created by the view binding of the private-scope settings screen.
 * ButterKnife's DebouncingOnClickListener drops clicks that follow too closely and then calls
 * doClick, which calls the activity's closed method. The binding reference is stored but never
 * read here.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingCloseListener extends DebouncingOnClickListener {
  final PrivateScopeSettingActivity$$ViewBinder.SettingActivityBinding binding;
  final PrivateScopeSettingActivity activity;

  SettingCloseListener(PrivateScopeSettingActivity$$ViewBinder.SettingActivityBinding binding,
                       PrivateScopeSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.closed();
  }
}
