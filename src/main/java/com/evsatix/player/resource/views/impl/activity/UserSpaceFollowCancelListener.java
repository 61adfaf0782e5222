/*
 * Cancel button of the unfollow confirmation: dismisses the activity's progressHud dialog and
 * sends no follow request.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

class UserSpaceFollowCancelListener implements View.OnClickListener {

	final UserSpaceFollowListener followListener;

	UserSpaceFollowCancelListener(UserSpaceFollowListener listener) {
		this.followListener = listener;
	}

	@Override
	public void onClick(View v) {
		followListener.activity.progressHud.dismiss();
	}

}
