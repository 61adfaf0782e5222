/*
 * After every edit of the search box, filters the history list by the trimmed text and shows the
 * clear-word icon only while that text is non-empty.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchResultActivity activity;

    SearchTextWatcher(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means input of only spaces filters with an empty keyword and hides the delete
        // icon; for example, "  " becomes a string of length 0.
        String keyword = s.toString().trim();
        activity.historyAdapter.filterHistory(keyword);
        activity.searchWordDeleteIv.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
