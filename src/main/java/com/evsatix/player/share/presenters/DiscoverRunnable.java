/*
 * Runs one discovery round. It reads the user's nologinName and head image from the application,
 * asks the discovery service to discover, and then announces this device with those two values.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.core.AnnounceService;
import com.evsatix.fileshare.core.DiscoveryService;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.PlayerApplication;

class DiscoverRunnable implements Runnable {
    final NeighborPresenter2 presenter;

    DiscoverRunnable(NeighborPresenter2 presenter){
        this.presenter =  presenter;
    }

    public void run (){
        String nologinName = ((PlayerApplication) AppContext.getContext()).getNologinName();
        int headImage = ((PlayerApplication) AppContext.getContext()).getHeadImage();
        DiscoveryService.getInstance().discover();
        AnnounceService.getInstance().announce(headImage, nologinName);
    }
}
