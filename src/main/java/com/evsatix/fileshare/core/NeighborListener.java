package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.Neighbor;

import java.util.List;

/**
 * Hears of the devices found on the share network.
 */
public interface NeighborListener {
    void onNeighborsFound(List<Neighbor> neighbors);

    void onNeighborRemoved(Neighbor neighbor);
}
