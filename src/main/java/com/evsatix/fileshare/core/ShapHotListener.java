/*
 * Neighbor listener that also gets callbacks when a hotspot is added or removed.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.ShapHot;

/**
 * 监听热点的增加与移除
 */
public interface ShapHotListener extends NeighborListener {
    void onShapHotAdded(ShapHot shaphot);

    void onShapHotRemoved(ShapHot shaphot);
}
