/*
 * Clears all play history in one step: it switches the history screen to its empty state, erases
 * stored history through HistoryRepository, then closes the dialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.player.util.HistoryRepository;

class ClearHistoryClickListener implements View.OnClickListener {

    final PlayerHistoryActivity activity;

    ClearHistoryClickListener(PlayerHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setEmptyState(true);
        HistoryRepository.clearHistory();
        activity.progressHud.dismiss();
    }
}
