/*
 * Click handler for the delete icon on a search history row. It is bound to one history bean when
 * the row is converted.
 */
package com.evsatix.player.resource.views.adapter;

import android.view.View;

import com.evsatix.player.bean.SearchHistroyBean;

class DeleteClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final SearchHistroyBean history;

    DeleteClickListener(SearchHistoryAdapter adapter, SearchHistroyBean history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        // presenter is the field that SearchHistoryAdapter fills by injection in setupViews, so
        // this click relies on setupViews having run first.
        adapter.presenter.saveHistory(history);
    }
}
