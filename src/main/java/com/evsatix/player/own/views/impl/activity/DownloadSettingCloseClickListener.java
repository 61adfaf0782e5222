/*
 * Click listener created with the generated SettingViewHolder binder that forwards a click to
 * DownloadSettingActivity.closed().
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadSettingCloseClickListener extends DebouncingOnClickListener {
  final DownloadSettingActivity$$ViewBinder.SettingViewHolder binder;
  final DownloadSettingActivity activity;

  DownloadSettingCloseClickListener(final DownloadSettingActivity$$ViewBinder.SettingViewHolder binder,
                                    final DownloadSettingActivity activity) {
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
