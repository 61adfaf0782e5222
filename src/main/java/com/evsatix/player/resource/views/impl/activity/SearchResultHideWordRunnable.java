/*
 * Fades out the search word panel if it is showing; when the panel is not VISIBLE the run does
 * nothing.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

class SearchResultHideWordRunnable implements Runnable {

	final SearchResultActivity activity;

	SearchResultHideWordRunnable(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.searchWordLl.getVisibility() == View.VISIBLE) {
			// Cancelling a running show animation first keeps two animators from writing the
			// panel's alpha at once.
			if (activity.showAnimator != null && activity.showAnimator.isRunning()) {
				activity.showAnimator.cancel();
			}
			// createHideAnimator is called before every start of hideAnimator.
			activity.createHideAnimator();
			activity.hideAnimator.start();
		}
	}
}
