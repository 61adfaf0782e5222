/*
 * Retry callback for a failed load-more on the station file list. It flags loadingMore and repeats
 * the load-more request for the page after pageNumber.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.app.Activity;
import android.view.View;

import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

import java.lang.ref.WeakReference;

class UserStationRetryListener implements OnErrorloadRetryListener {
  final UserStationFragment fragment;

  UserStationRetryListener(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRetry(View loadingMoreView) {
    // This sends the same page the load-more handler asks for, pageNumber + 1, since neither
    // handler changes pageNumber.
    this.fragment.loadingMore = true;
    ((UserSpaceInfoContract) this.fragment.presenter).loadUserFiles(new WeakReference<Activity>(this.fragment.getActivity()), this.fragment.webmasterId, this.fragment.pageNumber + 1);
  }
}
