/*
 * Forwards a tap on the clear-all control to the history adapter's listener, and does nothing
 * while no listener is set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class ClearAllClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;

    ClearAllClickListener(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onClearAll();
        }
    }
}
