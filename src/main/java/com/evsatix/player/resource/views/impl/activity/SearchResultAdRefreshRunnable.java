/*
 * Reloads the bottom ad every two minutes on the activity's handler, building the ad first if no
 * ad view exists yet.
 */
package com.evsatix.player.resource.views.impl.activity;

class SearchResultAdRefreshRunnable implements Runnable {

	final SearchResultActivity activity;

	SearchResultAdRefreshRunnable(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.adView == null) {
			activity.loadBottomAd();
		} else {
			activity.adView.loadAd();
		}
		// 2 * 60 * 1000 is 120000 ms; reposting itself keeps the cycle going for as long as this
		// runnable stays queued.
		activity.handler.postDelayed(this, 2 * 60 * 1000);
	}
}
