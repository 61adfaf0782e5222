/*
 * Follows the hide animation of the search word panel: the visibility flag drops as soon as the
 * animation starts, but the panel and cursor are hidden only when it ends.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.animation.Animator;
import android.view.View;

class SearchResultAnimatorListener implements Animator.AnimatorListener {

	final SearchResultActivity activity;

	SearchResultAnimatorListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.isSearchWordVisible = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.searchEdt.setCursorVisible(false);
		// INVISIBLE keeps the panel's layout space, unlike GONE.
		activity.searchWordLl.setVisibility(View.INVISIBLE);
	}

	/**
	 * An Animator cancel still calls onAnimationEnd afterwards, so a cancelled hide also hides the
	 * panel.
	 */
	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
