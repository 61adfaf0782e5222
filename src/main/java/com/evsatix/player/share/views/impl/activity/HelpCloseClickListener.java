/*
 * Butter Knife debounced click listener that forwards a click to ShareHelpActivity.closed().
 * Repeat clicks that arrive in quick succession are dropped before doClick runs.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpCloseClickListener extends DebouncingOnClickListener {
  final ShareHelpActivity$$ViewBinder.HelpActivityBinder binder;

  final ShareHelpActivity activity;

  HelpCloseClickListener(ShareHelpActivity$$ViewBinder.HelpActivityBinder views, ShareHelpActivity cls) {
    this.binder = views;
    this.activity = cls;
  }

  @Override public void doClick(View view) {
    activity.closed();
  }
}
