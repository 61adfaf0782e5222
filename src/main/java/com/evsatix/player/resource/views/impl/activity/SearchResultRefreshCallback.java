/*
 * Result subscriber tied to the search screen whose start, success, failure and finish callbacks
 * are all empty, so a request reported through it changes nothing on screen.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.base2.ResultSubscriber;

class SearchResultRefreshCallback extends ResultSubscriber {

	final SearchResultActivity activity;

	SearchResultRefreshCallback(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccessed(Object o) {

	}

	@Override
	public void onFailed(Throwable e) {

	}

	@Override
	public void onFinshed() {

	}
}
