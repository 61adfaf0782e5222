/*
 * Presenter contract for the received-files screen: loading data, removing an item by position,
 * clearing selection, counts and saved status.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface ReceivedContract extends BasePresenter {
    void loadReceived();

    void removeItem(int position);

    void clearSelection();

    void refreshCounts();

    void loadSavedStatus();
}
