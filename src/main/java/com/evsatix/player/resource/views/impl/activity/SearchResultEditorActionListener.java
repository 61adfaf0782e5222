/*
 * Starts a search when the keyboard's search action or Enter is pressed and the field holds
 * non-blank text.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchResultEditorActionListener implements TextView.OnEditorActionListener {

	final SearchResultActivity activity;

	SearchResultEditorActionListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// event may be null for IME actions, so it is checked before its key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// Whitespace-only input such as "  " trims to empty and starts nothing, yet true is
			// still returned, consuming the action.
			if (activity.searchEdt.getText().toString().trim().length() > 0) {
				activity.initBus();
			}
			return true;
		}
		return false;
	}
}
