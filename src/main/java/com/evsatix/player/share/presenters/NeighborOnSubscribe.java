/*
 * Subscription source used when a neighbor disappears. On each subscribe it removes that neighbor
 * from the presenter's view, then emits one null item and completes.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.player.share.views.NeighborView;

import rx.Observable;
import rx.Subscriber;

class NeighborOnSubscribe implements Observable.OnSubscribe{
    final NeighborPresenter2 presenter;
    final Neighbor neighbor;

    NeighborOnSubscribe(NeighborPresenter2 presenter, Neighbor neighbor){
        this.presenter = presenter;
        this.neighbor = neighbor;
    }

    @Override
    public void call(Object o) {
        notifyNeighbor((Subscriber)o);
    }

    public void notifyNeighbor(Subscriber subscriber){

        ((NeighborView)presenter.view).removeNeighbor(neighbor);
        // The item is always null and only marks that the removal has happened, so subscribers
        // should not read it.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
