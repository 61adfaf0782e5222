/*
 * Click listener created with the generated MainViewHolder binder that forwards a click to
 * DownLoadMainActivity.closed().
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityCloseClickListener extends DebouncingOnClickListener {
  final DownLoadMainActivity$$ViewBinder.MainViewHolder binder;
  final DownLoadMainActivity activity;

  MainActivityCloseClickListener(final DownLoadMainActivity$$ViewBinder.MainViewHolder binder,
                                 final DownLoadMainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Because it extends ButterKnife's DebouncingOnClickListener, a burst of rapid taps reaches
   * doClick only once.
   */
  @Override
  public void doClick(final View view) {
    this.activity.closed();
  }
}
