/*
 * OK button of the confirmation shown for a followed user: sends followUser with the activity's
 * userId and 0 through the presenter.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

import com.evsatix.player.resource.contract.UserSpaceInfoContract;

class UserSpaceFollowConfirmListener implements View.OnClickListener {

	final UserSpaceFollowListener followListener;

	UserSpaceFollowConfirmListener(UserSpaceFollowListener listener) {
		this.followListener = listener;
	}

	@Override
	public void onClick(View v) {
		((UserSpaceInfoContract) followListener.activity.presenter).followUser(followListener.activity.userId, 0);
	}
}
