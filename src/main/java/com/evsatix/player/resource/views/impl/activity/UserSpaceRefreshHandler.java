/*
 * Pull-to-refresh for the user space: sets refreshing and reloads the whole space for userId and
 * location through loadUserSpace with true.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

import java.lang.ref.WeakReference;

class UserSpaceRefreshHandler extends RefreshRecyclerHandler {

	final UserSpaceActivity activity;

	UserSpaceRefreshHandler(UserSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(RefreshFrameLayout layout) {
		// Unlike the folder detail refresh, page is not reset here; the WeakReference lets the
		// activity be collected while a request is pending.
		activity.refreshing = true;
		((UserSpaceInfoContract) activity.presenter).loadUserSpace(new WeakReference<>((Activity) activity), activity.userId, activity.location, true);
	}

}
