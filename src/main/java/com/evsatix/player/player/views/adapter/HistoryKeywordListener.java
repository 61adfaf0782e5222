/*
 * Connects the hot-tag adapter's keyword callback to the history adapter's listener, so a tapped
 * hot tag behaves like a tapped history keyword.
 */
package com.evsatix.player.player.views.adapter;

class HistoryKeywordListener implements HotTagAdapter.HotTagListener {
    final SearchHistoryAdapter adapter;
    HistoryKeywordListener(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onKeywordSelected(String keyword) {
        if (adapter.listener != null) {
            adapter.listener.onKeywordClick(keyword);
        }
    }
}
