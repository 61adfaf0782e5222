package com.evsatix.fileshare.manager;

import com.evsatix.fileshare.core.NeighborManager;

/**
 * The receiver's radar points: starts watching for share hotspots and linked peers.
 */
public class PointManager {

    private static final class InstanceHolder {
        private static final PointManager instance = new PointManager();
    }

    public static PointManager getInstance() {
        return InstanceHolder.instance;
    }

    public void start() {
        NeighborManager.getInstance().startNeighborScan();
    }
}
