/*
 * Confirm button for deleting one history entry: it deletes the entry from storage by id, removes
 * it from the in-memory sections, and notifies the adapter of the smallest change that applies.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.player.util.HistoryRepository;

class HistoryDeleteConfirmClickListener implements View.OnClickListener {

    final HistoryItemTouchListener owner;
    final int sectionIndex;
    final int itemIndex;

    HistoryDeleteConfirmClickListener(HistoryItemTouchListener owner, int sectionIndex, int itemIndex) {
        this.owner = owner;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClick(View v) {
        // The storage delete must come first, because the id is read from the entry that the next
        // line removes.
        HistoryRepository.deleteHistory(owner.activity.historyItems.get(sectionIndex).histories.get(itemIndex).getId());
        owner.activity.historyItems.get(sectionIndex).histories.remove(itemIndex);
        // An emptied section is dropped as a whole; if no sections remain, the empty state is
        // shown instead of notifying the adapter.
        if(owner.activity.historyItems.get(sectionIndex).histories.size() == 0) {
            owner.activity.historyItems.remove(sectionIndex);
            if(owner.activity.historyItems.size() == 0) {
                owner.activity.setEmptyState(true);
            }else {
                owner.activity.adapter.notifySectionRemoved(sectionIndex);
            }
        }else {
            owner.activity.adapter.notifySectionItemRemoved(sectionIndex, itemIndex);
        }
        owner.activity.progressHud.dismiss();
    }
}
