/*
 * Handles a tap on a history row. It reads the entry's text from the adapter's filtered list at
 * the stored index when clicked, and passes it on as a keyword click.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final int position;

    HistoryItemClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onKeywordClick(adapter.filteredHistory.get(position).getContent());
        }
    }
}
