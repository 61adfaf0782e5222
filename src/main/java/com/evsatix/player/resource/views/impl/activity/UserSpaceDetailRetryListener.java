/*
 * Retries after a list error by repeating the request that fits the current page: page 1 redoes
 * the first-page refresh, any other page redoes the load of page + 1.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.view.View;

import com.evsatix.player.resource.contract.UserSpaceListView;
import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

import java.lang.ref.WeakReference;

class UserSpaceDetailRetryListener implements OnErrorloadRetryListener {

	final UserSpaceDetailActivity activity;

	UserSpaceDetailRetryListener(UserSpaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry(View view) {
		// With page 1 the first page is fetched again and refreshing is set; with page 4 the else
		// branch sets loadingMore and asks for page 5.
		if (activity.page == 1) {
			activity.refreshing = true;
			activity.page = 1;
			((UserSpaceListView) activity.presenter).searchVideos(new WeakReference<Activity>(activity), activity.fileId, 1);
		} else {
			activity.loadingMore = true;
			((UserSpaceListView) activity.presenter).searchVideos(new WeakReference<Activity>(activity), activity.fileId, activity.page + 1);
		}
	}
}
