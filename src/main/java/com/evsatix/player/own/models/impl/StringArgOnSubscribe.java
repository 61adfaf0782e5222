/*
 * OnSubscribe that carries one string and passes it, together with each subscriber, to
 * PlayFolderModelImpl.emitFolderQuery. The same value is reused for every subscriber.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class StringArgOnSubscribe implements Observable.OnSubscribe {

    private final String value;

    private StringArgOnSubscribe(String value) {
        this.value = value;
    }

    public static Observable.OnSubscribe create(String value) {
        return new StringArgOnSubscribe(value);
    }

    private static Observable.OnSubscribe createInternal(String value) {
        return new StringArgOnSubscribe(value);
    }

    @Override
    public void call(Object o) {
        PlayFolderModelImpl.emitFolderQuery(value, (Subscriber) o);
    }
}
