/*
 * Posted to the main thread when a neighbor refuses a link. It clears all neighbors from the
 * presenter's view.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.views.NeighborView;

class ShowNoNeighborRunnable implements Runnable {
    final NeighborPresenter2 presenter;
    ShowNoNeighborRunnable(NeighborPresenter2 presenter){
        this.presenter = presenter;
    }

    public void run(){
        ((NeighborView)presenter.view).clearNeighbors();
    }
}
