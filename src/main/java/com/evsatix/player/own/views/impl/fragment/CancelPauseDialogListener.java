/*
 * Cancel action for the mobile-data prompt shown when a status -1 or -2 task is resumed; it only
 * dismisses the fragment's progressHud.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

class CancelPauseDialogListener implements View.OnClickListener{
  final DownloadSearchListener searchListener;

  CancelPauseDialogListener(DownloadSearchListener downloadSearchListener) {
    searchListener = downloadSearchListener;
  }

  @Override
  public void onClick(View v) {
    searchListener.owner.fragment.progressHud.dismiss();
  }
}
