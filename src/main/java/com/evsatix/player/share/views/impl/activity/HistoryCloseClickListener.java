/*
 * Butter Knife debounced click listener for the history screen. doClick forwards the click to
 * ShareHistoryActivity.closed(), and repeat clicks in quick succession are dropped.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryCloseClickListener extends DebouncingOnClickListener {
  final ShareHistoryActivity$$ViewBinder.HistoryActivityBinder binder;

  final ShareHistoryActivity activity;

  HistoryCloseClickListener(ShareHistoryActivity$$ViewBinder.HistoryActivityBinder views, ShareHistoryActivity cls) {
    this.binder = views;
    this.activity = cls;
  }

  @Override public void doClick(View view) {
    activity.closed();
  }
}
