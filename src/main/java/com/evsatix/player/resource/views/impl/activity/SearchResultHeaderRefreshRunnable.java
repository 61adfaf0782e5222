/*
 * Ends the pull-down header refresh of the CSRefreshView it was built with, on whatever thread the
 * runnable is run or posted to.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.widget.refreshview.CSRefreshView;

class SearchResultHeaderRefreshRunnable implements Runnable {

	final SearchResultActivity activity;
	final CSRefreshView refreshView;

	SearchResultHeaderRefreshRunnable(SearchResultActivity activity, CSRefreshView refreshView) {
		this.activity = activity;
		this.refreshView = refreshView;
	}

	@Override
	public void run() {
		refreshView.onHeaderRefreshFinish();
	}

}
