/*
 * Loads the next page of a user's files when the list reaches its end: sets loadingMore and asks
 * the presenter for page + 1 of userId's files.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

import java.lang.ref.WeakReference;

class UserSpaceLoadMoreHandler implements LoadMoreRecyleViewHandler {

	final UserSpaceActivity activity;

	UserSpaceLoadMoreHandler(UserSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreRecylerViewContainer) {
		// page is left unchanged here, so from page 1 the request is for page 2; the WeakReference
		// keeps a pending request from holding the activity alive.
		activity.loadingMore = true;
		((UserSpaceInfoContract) activity.presenter).loadUserFiles(new WeakReference<>((Activity) activity), activity.userId, activity.page + 1);
	}
}
