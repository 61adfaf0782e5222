/*
 * Finishes the user space detail activity when its close view is clicked, removing it from the
 * back stack.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

class UserSpaceDetailCloseListener implements View.OnClickListener {

	final UserSpaceDetailActivity activity;

	UserSpaceDetailCloseListener(UserSpaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
