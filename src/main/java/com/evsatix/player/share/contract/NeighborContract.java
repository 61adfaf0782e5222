/*
 * Presenter contract for loading neighbor entries and connecting to a chosen neighbor.
 */
package com.evsatix.player.share.contract;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.player.base.presenter.BasePresenter;

public interface NeighborContract extends BasePresenter {
    void loadNeighbors();

    void connectNeighbor(Neighbor neighbor);
}
