/*
 * Pull-to-refresh for the folder detail list: sets refreshing, resets page to 1 and requests the
 * first page of fileId's videos.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.resource.contract.UserSpaceListView;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

import java.lang.ref.WeakReference;

class UserSpaceDetailRefreshHandler extends RefreshRecyclerHandler {

	final UserSpaceDetailActivity activity;

	UserSpaceDetailRefreshHandler(UserSpaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(RefreshFrameLayout layout) {
		activity.refreshing = true;
		// page is reset before the request so that a later load-more asks for page 2 instead of
		// one past the old position.
		activity.page = 1;
		((UserSpaceListView) activity.presenter).searchVideos(new WeakReference<Activity>(activity), activity.fileId, 1);
	}

}
