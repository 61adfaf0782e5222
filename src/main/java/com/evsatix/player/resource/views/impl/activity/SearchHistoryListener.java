/*
 * Routes taps in the search history list to the search activity: a keyword fills the search field,
 * and delete and clear-all go to the presenter.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.player.views.adapter.SearchHistoryAdapter;
import com.evsatix.player.resource.contract.SearchContract;

class SearchHistoryListener implements SearchHistoryAdapter.SearchHistoryListener {

    final SearchResultActivity activity;

    SearchHistoryListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeywordClick(String keyword) {
        activity.searchEdt.setText(keyword);
        // Reads the text back and trims it, so a blank keyword fills the field without starting a
        // search.
        if (activity.searchEdt.getText().toString().trim().length() > 0) {
            activity.initBus();
        }
    }

    @Override
    public void onHistoryDelete(SearchHistroyBean bean) {
        ((SearchContract)activity.presenter).deleteHistory(bean);
    }

    @Override
    public void onClearAll() {
        ((SearchContract)activity.presenter).clearHistory();
    }
}
