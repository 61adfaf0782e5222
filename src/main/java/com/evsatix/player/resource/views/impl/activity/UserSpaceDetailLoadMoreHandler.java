/*
 * Loads the next page of a folder's videos when the list reaches its end, marking loadingMore and
 * requesting page + 1 for fileId.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.resource.contract.UserSpaceListView;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

import java.lang.ref.WeakReference;

class UserSpaceDetailLoadMoreHandler implements LoadMoreRecyleViewHandler {

	final UserSpaceDetailActivity activity;

	UserSpaceDetailLoadMoreHandler(UserSpaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreRecylerViewContainer) {
		// page is not advanced here; from page 2 the request asks for page 3, and the
		// WeakReference lets the activity be garbage collected while a request is pending.
		activity.loadingMore = true;
		((UserSpaceListView) activity.presenter).searchVideos(new WeakReference<Activity>(activity), activity.fileId, activity.page + 1);
	}
}
