/*
 * Handles taps on the password activity's close control by calling the activity's closed method;
 * the Butter Knife debouncing base class drops rapid repeat clicks.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivatePasswordCloseListener extends DebouncingOnClickListener {
  /**
   * Held only as passed in; doClick never reads it.
   */
  final SharePrivatePasswordAcitivty$$ViewBinder.PrivatePasswordActivityBinder binder;
  final SharePrivatePasswordAcitivty activity;

  PrivatePasswordCloseListener(
    SharePrivatePasswordAcitivty$$ViewBinder.PrivatePasswordActivityBinder binder, SharePrivatePasswordAcitivty activity
  ) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.closed();
  }
}
