/*
 * Handles the follow button on a user space: for a logged-in user with follow info, a followed
 * value of "1" brings up a two-button confirmation and any other value sends followUser(userId, 1)
 * at once; a user who is not logged in is sent to the login screen.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.resource.contract.UserSpaceInfoContract;
import zed.accountlib.com.login.AccountManager;

class UserSpaceFollowListener implements View.OnClickListener {

	final UserSpaceActivity activity;

	UserSpaceFollowListener(UserSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AccountManager.getInstance().isLoggedIn()) {
			// If userSpaceInfo or its followed value is still null, the click does nothing.
			if (activity.userSpaceInfo!=null && activity.userSpaceInfo.getFollowed()!=null) {
				// Calling equals on the value compares strings by content; any other value, such
				// as "0", takes the direct request.
				if (activity.userSpaceInfo.getFollowed().equals("1")) {
					// Both buttons get this listener so they can reach the activity; cancel only
					// dismisses the dialog, while OK sends followUser with 0.
					activity.progressHud.showTwoButton(activity.getString(R.string.follow_cancel_msg), activity.getString(R.string.cancel), new UserSpaceFollowCancelListener(this), activity.getString(R.string.ok),
							new UserSpaceFollowConfirmListener(this));
				} else {
					((UserSpaceInfoContract) activity.presenter).followUser(activity.userId, 1);
				}
			}
		} else {
			Intent ite = new Intent(activity, LoginMainActivity.class);
			activity.startActivity(ite);
		}
	}

}
