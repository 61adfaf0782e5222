/*
 * Retries a failed load-more by sending the same search as the load-more handler: the current
 * keyword, currentPage, true, and 1 or 0 by whether keyword equals lastKeyword.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

import com.evsatix.player.resource.contract.SearchContract;
import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

class SearchResultRetryListener implements OnErrorloadRetryListener {

	final SearchResultActivity activity;

	SearchResultRetryListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry(View adapterView) {
		// isLoadingMore is set before the request, as in SearchResultLoadMoreHandler.
		activity.isLoadingMore = true;
		((SearchContract) activity.presenter).search(activity.keyword, activity.currentPage, true, activity.keyword.equals(activity.lastKeyword) ? 1 : 0);
	}
}
