/*
 * Click handler that only dismisses the progressHud of the DownLoadingFragment it was built with.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

class DownloadFragmentCancelListener implements View.OnClickListener{
  final DownLoadingFragment fragment;

  DownloadFragmentCancelListener(DownLoadingFragment downloadSearchListener) {
    fragment = downloadSearchListener;
  }

  @Override
  public void onClick(View v) {
    fragment.progressHud.dismiss();
  }
}
