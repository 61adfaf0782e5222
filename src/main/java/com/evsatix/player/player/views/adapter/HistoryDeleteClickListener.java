/*
 * Handles a tap on a history row's delete icon. It reports the entry at the stored index of the
 * adapter's filtered list, read at click time, so the index must still be in range.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class HistoryDeleteClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final int position;

    HistoryDeleteClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onHistoryDelete(adapter.filteredHistory.get(position));
        }
    }
}
