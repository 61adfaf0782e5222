/*
 * Runs after a global layout of the window: it asks for the soft keyboard 100 ms later and
 * unregisters the activity's layoutListener from the decor view.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.os.Build;
import android.os.Handler;
import android.view.ViewTreeObserver;

class SearchResultLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final SearchResultActivity activity;

	SearchResultLayoutListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// new Handler() binds to the calling thread's looper, which is the UI thread for layout
		// callbacks.
		new Handler().postDelayed(new SearchResultShowKeyboardRunnable(this), 100);
		// removeOnGlobalLayoutListener exists from API 16; older versions only offer
		// removeGlobalOnLayoutListener.
		if (Build.VERSION.SDK_INT >= 16) {
			activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(activity.layoutListener);
		} else {
			activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(activity.layoutListener);
		}
	}
}
