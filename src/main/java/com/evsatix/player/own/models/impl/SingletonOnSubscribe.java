/*
 * Shared OnSubscribe that passes every subscriber to ReceivedListRepository.emitReceivedList,
 * which decides what the subscriber receives.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class SingletonOnSubscribe implements Observable.OnSubscribe {

    private static final SingletonOnSubscribe instance = new SingletonOnSubscribe();

    private SingletonOnSubscribe() {
    }

    public static Observable.OnSubscribe create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        ReceivedListRepository.emitReceivedList((Subscriber) o);
    }
}
