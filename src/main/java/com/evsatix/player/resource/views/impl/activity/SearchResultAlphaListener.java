/*
 * Copies each animation frame's value into the alpha of searchWordLl, so the animator must produce
 * floats; an int-valued animator would fail the cast with ClassCastException.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.animation.ValueAnimator;

class SearchResultAlphaListener implements ValueAnimator.AnimatorUpdateListener {

	final SearchResultActivity activity;

	SearchResultAlphaListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		activity.searchWordLl.setAlpha((float) animation.getAnimatedValue());
	}
}
