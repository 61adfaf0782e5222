package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.ShapHot;

/**
 * Runnable that tells every listener held by the owning NeighborManager that a hotspot was
 * removed, passing each the same ShapHot.
 */
class HotRemovedTask implements Runnable {
    final NeighborManager owner;
    final ShapHot hot;

    HotRemovedTask(NeighborManager owner, ShapHot hot) {
        this.owner = owner;
        this.hot = hot;
    }

    @Override
    public void run() {
        for (ShapHotListener l : owner.listeners) {
            l.onShapHotRemoved(hot);
        }
    }
}
