/*
 * Butter Knife debounced click listener for the no-link screen. doClick forwards the click to
 * ShareNoLinkActivity.closed(), and rapid repeat clicks are filtered out.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoLinkCloseClickListener extends DebouncingOnClickListener {
  final ShareNoLinkActivity$$ViewBinder.NoLinkActivityBinder binder;

  final ShareNoLinkActivity activity;

  NoLinkCloseClickListener(ShareNoLinkActivity$$ViewBinder.NoLinkActivityBinder views, ShareNoLinkActivity cls) {
    this.binder = views;
    this.activity = cls;
  }

  @Override public void doClick(View view) {
    activity.closed();
  }
}
