/*
 * Click adapter that forwards the clicked view to the settings screen's onDownloadSettingClick.
 * The constructor is private, so instances come only from the static create factory.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

final class DownloadSettingClickListener implements View.OnClickListener {
  private final SettingMainActivity activity;

  private DownloadSettingClickListener(SettingMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.onDownloadSettingClick(p0);
  }

  public static View.OnClickListener create(SettingMainActivity activity) {
    return new DownloadSettingClickListener(activity);
  }
}
