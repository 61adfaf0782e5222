/*
 * Shared OnSubscribe used by PlaceholderModel.request, which passes each subscriber to
 * PlaceholderModel.emitPlaceholder.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class PlaceholderOnSubscribe implements Observable.OnSubscribe {

    /**
     * A single instance is enough because call keeps no per-subscriber state.
     */
    private static final PlaceholderOnSubscribe instance = new PlaceholderOnSubscribe();

    private PlaceholderOnSubscribe() {
    }

    public static Observable.OnSubscribe create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        PlaceholderModel.emitPlaceholder((Subscriber) o);
    }
}
