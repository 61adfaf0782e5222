/*
 * Receives a tap on a point in the radar-style random layout and asks the send screen's presenter,
 * cast to NeighborContract, to connect to that neighbor.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SharePoint;
import com.evsatix.player.share.contract.NeighborContract;
import com.evsatix.player.widget.randar.RandomLayoutNew;

class NeighborSelectListener implements RandomLayoutNew.OnRandomSelectListener {

    final ShareSendActivityNew activity;

    NeighborSelectListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(SharePoint sharePoint) {
        // The cast assumes every selected point is a Neighbor; any other SharePoint type throws
        // ClassCastException.
        Neighbor userInfo = (Neighbor) sharePoint;
        selectNeighbor(userInfo);
    }

    public void selectNeighbor(Neighbor userInfo) {
        ((NeighborContract) activity.presenter).connectNeighbor(userInfo);
    }
}
