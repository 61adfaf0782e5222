/*
 * Posted to the main thread with a list of newly found neighbors. It adds each one to the
 * presenter's neighbor view, in list order.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.player.share.views.NeighborView;

import java.util.Iterator;
import java.util.List;

class NotifyNeighborsRunnable implements Runnable {
    final NeighborPresenter2 presenter;
    final List neighbors;

    NotifyNeighborsRunnable(NeighborPresenter2 presenter, List terminals){
        this.presenter = presenter;
        this.neighbors = terminals;
    }

    public void run() {
        Iterator iterator = neighbors.iterator();

        while(iterator.hasNext()) {
            // The list is raw, so each element is cast. A non-Neighbor element throws
            // ClassCastException.
            Neighbor neighbor = (Neighbor)iterator.next();
            ((NeighborView) presenter.view).addNeighbor(neighbor);
        }
    }
}
