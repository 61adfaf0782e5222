/*
 * OK-button handler of the break-link dialog opened by WaitReceiveBreakClickListener. It drops the
 * neighbor link, refreshes neighbor status, closes the dialog, stops the discovery service and
 * then finishes the wait-receive activity.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.core.DiscoveryService;

class BreakConfirmListener implements View.OnClickListener {

    final WaitReceiveBreakClickListener owner;

    BreakConfirmListener(WaitReceiveBreakClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // user chose to break the link
        NeighborLink.getInstance().breakLink();
        owner.activity.queryNeighborStatus();
        owner.activity.progressHud.dismiss();
        DiscoveryService.getInstance().stop();
        owner.activity.finish();
    }
}
