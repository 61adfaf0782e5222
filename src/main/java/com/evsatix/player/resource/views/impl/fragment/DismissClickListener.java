/*
 * Handles the cancel button of the mobile-data prompt. It only closes the station fragment's
 * progress HUD, reached through the listener's parent chain, and plays nothing.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final PlayDetailSearchListener listener;

  DismissClickListener(PlayDetailSearchListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    this.listener.parent.fragment.progressHud.dismiss();
  }
}
