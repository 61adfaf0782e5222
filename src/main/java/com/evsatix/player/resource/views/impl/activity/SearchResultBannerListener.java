/*
 * Reacts to bottom banner events: the ad container is hidden when the banner starts or finishes,
 * and a close schedules message 1001 on exoHandler two minutes later.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.View;

import com.evsatix.player.widget.adbanner.BottmBanner;

class SearchResultBannerListener implements BottmBanner.OnBannerListener {

	final SearchResultActivity activity;

	SearchResultBannerListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.flAdContent.setVisibility(View.GONE);
	}

	@Override
	public void onFinsh() {
		activity.flAdContent.setVisibility(View.GONE);
	}

	@Override
	public void onClose() {
		// Clearing pending 1001 messages first stops repeated closes from queuing several; only
		// the latest close's 120000 ms delay counts.
		activity.exoHandler.removeMessages(1001);
		activity.exoHandler.sendEmptyMessageDelayed(1001, 120000);
	}
}
