/*
 * Handles the confirm button of the mobile-data prompt. It plays the chosen video through the
 * owning station fragment and then closes the dialog.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.view.View;

import com.evsatix.player.bean.SearchVideoBean;

class ConfirmClickListener implements View.OnClickListener {
  final PlayDetailSearchListener listener;
  final SearchVideoBean bean;

  ConfirmClickListener(PlayDetailSearchListener listener, SearchVideoBean bean) {
    this.listener = listener;
    this.bean = bean;
  }

  @Override public void onClick(View v) {
    // Playback starts before the HUD is dismissed; both are reached through the search listener's
    // parent chain.
    this.listener.parent.fragment.showVideo(this.bean);
    this.listener.parent.fragment.progressHud.dismiss();
  }
}
