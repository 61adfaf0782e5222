/*
 * Shows the soft keyboard for the search field; it is built by SearchResultLayoutListener and
 * reaches the activity through it.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SearchResultShowKeyboardRunnable implements Runnable {

	final SearchResultLayoutListener outer;

	SearchResultShowKeyboardRunnable(SearchResultLayoutListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		InputMethodManager im = (InputMethodManager) outer.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is dismissed explicitly rather than when
		// focus leaves.
		im.showSoftInput(outer.activity.searchEdt, InputMethodManager.SHOW_FORCED);
	}
}
