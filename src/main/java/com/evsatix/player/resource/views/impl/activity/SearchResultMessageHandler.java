/*
 * Activity handler that shows the banner after every message it dispatches, whatever the message
 * is.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

class SearchResultMessageHandler extends ActivityHandler {

	final SearchResultActivity activity;

	SearchResultMessageHandler(SearchResultActivity activity, Activity activt) {
		super(activt);
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// super runs first, so any handling in ActivityHandler completes before showBanner.
		super.dispatchMessage(msg);
		activity.showBanner();
	}
}
