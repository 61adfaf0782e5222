/*
 * Closes the user space screen by finishing the activity when the close view is clicked.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

class UserSpaceCloseListener implements View.OnClickListener {

	final UserSpaceActivity activity;

	UserSpaceCloseListener(UserSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
