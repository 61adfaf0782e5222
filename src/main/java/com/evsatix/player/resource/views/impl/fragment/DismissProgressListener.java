/*
 * Click handler that closes the station fragment's progress HUD directly, without the listener
 * chain that the search-detail dialog buttons use.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.view.View;

class DismissProgressListener implements View.OnClickListener {
  final UserStationFragment fragment;

  DismissProgressListener(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    this.fragment.progressHud.dismiss();
  }
}
