/*
 * Turns one received UDP message into an RxJava subscription source. Each subscribe hands that
 * same message, together with the subscriber, to the presenter's create-link acknowledgement
 * handling. Subscribing twice therefore handles the message twice.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.protocol.model.UDPSocketMessage;

import rx.Observable;
import rx.Subscriber;

final class CreateLinkOnSubscribe implements Observable.OnSubscribe{
    private final NeighborPresenter2 presenter;
    private final UDPSocketMessage message;
    private CreateLinkOnSubscribe(NeighborPresenter2 presenter , UDPSocketMessage message){
        this.presenter = presenter;
        this.message = message;
    }
    public static Observable.OnSubscribe create(NeighborPresenter2 presenter, UDPSocketMessage message){
        return new CreateLinkOnSubscribe(presenter, message);
    }

    private static Observable.OnSubscribe newInstance(NeighborPresenter2 presenter, UDPSocketMessage message){
        return new CreateLinkOnSubscribe(presenter, message);
    }

    @Override
    public void call(Object o) {
        // The raw cast is needed because this OnSubscribe is declared without a type parameter.
        presenter.handleCreateLinkAck(message, (Subscriber)o);
    }
}
