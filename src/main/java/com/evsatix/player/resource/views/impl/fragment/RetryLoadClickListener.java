/*
 * Retry button handler for the user-file list. It flags a refresh, resets paging to page 1,
 * reloads the webmaster's files through the presenter, and hides the button.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.app.Activity;
import android.view.View;

import com.evsatix.player.resource.contract.UserSpaceInfoContract;

import java.lang.ref.WeakReference;

class RetryLoadClickListener implements View.OnClickListener {
  final UserStationFragment fragment;

  RetryLoadClickListener(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    this.fragment.refreshing = true;
    this.fragment.pageNumber = 1;
    ((UserSpaceInfoContract) this.fragment.presenter).loadUserFiles(new WeakReference<Activity>(this.fragment.getActivity()), this.fragment.webmasterId, this.fragment.pageNumber);
    // The button is hidden (4 is View.INVISIBLE) as soon as the request is issued, not when it
    // succeeds.
    this.fragment.retryButton.setVisibility(4);
  }
}
