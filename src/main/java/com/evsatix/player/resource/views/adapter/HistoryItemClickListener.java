/*
 * Click handler for the body of a search history row. It passes the stored query text to the
 * adapter's history listener.
 */
package com.evsatix.player.resource.views.adapter;

import android.view.View;

import com.evsatix.player.bean.SearchHistroyBean;

class HistoryItemClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final SearchHistroyBean history;

    HistoryItemClickListener(SearchHistoryAdapter adapter, SearchHistroyBean history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Only the content string is passed on, so the receiver gets the query text rather
            // than the history bean.
            adapter.listener.onHistoryClick(history.getContent());
        }
    }
}
