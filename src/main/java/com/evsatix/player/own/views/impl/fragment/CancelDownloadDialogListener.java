/*
 * Closes the two-button mobile-data prompt that DownloadSearchListener shows for tasks whose
 * getDownloadFrom() is 2, and does nothing else.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

class CancelDownloadDialogListener implements View.OnClickListener{
  final DownloadSearchListener searchListener;

  CancelDownloadDialogListener(DownloadSearchListener downloadSearchListener) {
    searchListener = downloadSearchListener;
  }

  @Override
  public void onClick(View v) {
    searchListener.owner.fragment.progressHud.dismiss();
  }
}
