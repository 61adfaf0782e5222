/*
 * Bridges the radar-style layout's selection callback to the receive activity. A tapped point is
 * cast to a ShapHot hotspot and handed to connectToHot.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.fileshare.protocol.model.ShapHot;
import com.evsatix.fileshare.protocol.model.SharePoint;
import com.evsatix.player.widget.randar.RandomLayoutNew;

 class ShareReceivedRandomSelectListener implements RandomLayoutNew.OnRandomSelectListener {
    final ShareReceivedActivityNew activity;

    ShareReceivedRandomSelectListener(ShareReceivedActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(SharePoint hotspot) {
        // Only ShapHot points may be placed in the layout, since any other SharePoint reaching
        // this cast throws ClassCastException.
        onHotSelected((ShapHot) hotspot);
    }

    public void onHotSelected(ShapHot hotSpot){
        activity.connectToHot(hotSpot);
    }
}
