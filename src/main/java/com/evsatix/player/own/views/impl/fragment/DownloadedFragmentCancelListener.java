/*
 * Dismisses the progressHud of the given DownLoadedFragment when the listened view is clicked, and
 * does nothing else.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

class DownloadedFragmentCancelListener
  implements View.OnClickListener
{
  final DownLoadedFragment fragment;
  
  DownloadedFragmentCancelListener(DownLoadedFragment paramDownLoadedFragment)
  {
    this.fragment = paramDownLoadedFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.progressHud.dismiss();
  }
}
