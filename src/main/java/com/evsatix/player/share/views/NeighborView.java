/*
 * View contract over a list of Neighbor entries that callers add, remove, update, clear and read
 * back, plus a boolean getVideo query.
 */
package com.evsatix.player.share.views;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.player.base.view.BaseView;

import java.util.List;

public interface NeighborView extends BaseView {

    boolean getVideo();

    void addNeighbor(Neighbor neighbor);

    void removeNeighbor(Neighbor neighbor);

    List<Neighbor> getNeighbors();

    void updateNeighbor(Neighbor neighbor);

    void clearNeighbors();

}
