/*
 * Runnable that tells every listener held by the owning NeighborManager that a hotspot was added,
 * passing each the same ShapHot.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.ShapHot;

class HotAddedTask implements Runnable {
    final NeighborManager owner;
    final ShapHot hotspot;

    HotAddedTask(NeighborManager owner, ShapHot hotspot) {
        this.owner = owner;
        this.hotspot = hotspot;
    }

    @Override
    public void run() {
        for (ShapHotListener l : owner.listeners) {
            l.onShapHotAdded(hotspot);
        }
    }
}
