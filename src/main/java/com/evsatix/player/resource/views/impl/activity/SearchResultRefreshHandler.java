/*
 * Restarts the search from page one when the user pulls to refresh.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.resource.contract.SearchContract;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

class SearchResultRefreshHandler extends RefreshRecyclerHandler {

	final SearchResultActivity activity;

	SearchResultRefreshHandler(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(RefreshFrameLayout frame) {
		// currentPage is reset before the call, so the request always asks for page 1; the third
		// argument is false here, unlike the load-more path, and the last is 1 only when keyword
		// equals lastKeyword.
		activity.currentPage = 1;
		activity.isRefreshing = true;
		((SearchContract) activity.presenter).search(activity.keyword, activity.currentPage, false, activity.keyword.equals(activity.lastKeyword) ? 1 : 0);
	}
}
