/*
 * Empties the search field when the clear control is clicked; no search is started here.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

class SearchResultClearClickListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchResultClearClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdt.setText("");
	}
}
