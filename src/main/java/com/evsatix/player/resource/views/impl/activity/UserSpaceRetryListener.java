/*
 * Retries after a user space error, choosing the request by state: with an empty name and page 1
 * the whole space is reloaded, otherwise the next page of files is requested.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.view.View;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

import java.lang.ref.WeakReference;

class UserSpaceRetryListener implements OnErrorloadRetryListener {

	final UserSpaceActivity activity;

	UserSpaceRetryListener(UserSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry(View view) {
		// Both conditions must hold: page 1 with a name already shown, or any page above 1, goes
		// to the else branch, where page 2 asks for page 3.
		if (StringUtils.isEmpty(activity.nameTv.getText()) && activity.page == 1) {
			activity.refreshing = true;
			((UserSpaceInfoContract) activity.presenter).loadUserSpace(new WeakReference<>((Activity) activity), activity.userId, activity.location, true);
		} else {
			activity.loadingMore = true;
			((UserSpaceInfoContract) activity.presenter).loadUserFiles(new WeakReference<>((Activity) activity), activity.userId, activity.page + 1);
		}
	}
}
