/*
 * Sets the alpha of searchWordLl from each frame of the animator it listens to; the animated value
 * must be a Float, or the cast throws.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.animation.ValueAnimator;

class SearchResultAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final SearchResultActivity activity;

	SearchResultAlphaUpdateListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		activity.searchWordLl.setAlpha((float) animation.getAnimatedValue());
	}
}
