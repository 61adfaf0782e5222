/*
 * Pull-to-refresh callback for the station file list. It flags a refresh and reloads the
 * webmaster's files from page 1 through the presenter.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.app.Activity;

import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

import java.lang.ref.WeakReference;

class UserStationRefreshHandler extends RefreshRecyclerHandler {
  final UserStationFragment fragment;

  UserStationRefreshHandler(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefreshBegin(RefreshFrameLayout frame) {
    this.fragment.refreshing = true;
    // Resetting pageNumber first means this request, and later load-more requests for pageNumber +
    // 1, count from page 1.
    this.fragment.pageNumber = 1;
    ((UserSpaceInfoContract) this.fragment.presenter).loadUserFiles(new WeakReference<Activity>(this.fragment.getActivity()), this.fragment.webmasterId, this.fragment.pageNumber);
  }
}
