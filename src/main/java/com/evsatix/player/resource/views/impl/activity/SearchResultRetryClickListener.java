/*
 * Retry on the network error view: hides that view, then searches again if the field has non-blank
 * text, or shows the empty-search view otherwise.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

class SearchResultRetryClickListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchResultRetryClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.errorNetLl.setVisibility(View.GONE);
		if (activity.searchEdt.getText().toString().trim().length() > 0) {
			activity.initBus();
		} else {
			activity.searchEmpty.setVisibility(View.VISIBLE);
		}
	}
}
