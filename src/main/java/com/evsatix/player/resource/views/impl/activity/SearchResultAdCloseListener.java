/*
 * Hides the ad container flAdContent when the close view is clicked; GONE also frees the space it
 * took in the layout.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

class SearchResultAdCloseListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchResultAdCloseListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.flAdContent.setVisibility(View.GONE);
	}
}
