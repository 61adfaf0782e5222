/*
 * Load-more callback for the station file list. It flags that a page append is in progress and
 * asks the presenter for the page after the current one.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.app.Activity;

import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

import java.lang.ref.WeakReference;

class UserStationLoadMoreHandler implements LoadMoreRecyleViewHandler {
  final UserStationFragment fragment;

  UserStationLoadMoreHandler(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreRecylerView) {
    // pageNumber itself is not advanced here. With pageNumber 3 the request is for page 4, and the
    // field stays 3 until something else updates it.
    this.fragment.loadingMore = true;
    ((UserSpaceInfoContract) this.fragment.presenter).loadUserFiles(new WeakReference<Activity>(this.fragment.getActivity()), this.fragment.webmasterId, this.fragment.pageNumber + 1);
  }
}
