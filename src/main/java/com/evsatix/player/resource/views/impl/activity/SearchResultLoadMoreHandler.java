/*
 * Handles reaching the end of the result list by fetching more results for the current keyword
 * through the presenter, passing currentPage unchanged and true as the third argument.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.resource.contract.SearchContract;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

class SearchResultLoadMoreHandler implements LoadMoreRecyleViewHandler {

	final SearchResultActivity activity;

	SearchResultLoadMoreHandler(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreRecylerViewContainer) {
		// The last argument is 1 when keyword equals lastKeyword, else 0; a null keyword would
		// throw NullPointerException here.
		activity.isLoadingMore = true;
		((SearchContract) activity.presenter).search(activity.keyword, activity.currentPage, true, activity.keyword.equals(activity.lastKeyword) ? 1 : 0);
	}
}
