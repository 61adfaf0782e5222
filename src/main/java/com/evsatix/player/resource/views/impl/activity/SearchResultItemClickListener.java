/*
 * Opens the video detail screen for a tapped search result, using the file id of the search video
 * held inside the wrapper item at that position.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoWrapBean;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;

class SearchResultItemClickListener implements RecyclerAdapter.ItemClickListener {

	final SearchResultActivity activity;

	SearchResultItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, int position) {
        // Every clicked item is cast to SearchVideoWrapBean, so a row of any other item class
        // would throw ClassCastException here.
        SearchVideoBean bean = ((SearchVideoWrapBean) activity.resultAdapter.getItem(position)).getSearchVideoBean();
        HotVideoDetailsActivity.launch(activity, bean.getFileId());
	}
}
