/*
 * Holds a raw folder list and, on each subscription, calls the static
 * PlayFolderModelImpl.emitUpdatedFolders with that list and the subscriber. The update runs per
 * subscriber, not when the Observable is created.
 */
package com.evsatix.player.own.models.impl;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ListMoveOnSubscribe implements Observable.OnSubscribe {
    private final List folders;

    private ListMoveOnSubscribe(List folders) {
        this.folders = folders;
    }

    public static Observable.OnSubscribe create(List folders) {
        return new ListMoveOnSubscribe(folders);
    }

    private static Observable.OnSubscribe newInstance(List folders) {
        return new ListMoveOnSubscribe(folders);
    }

    @Override
    public void call(Object object) {
        PlayFolderModelImpl.emitUpdatedFolders(this.folders, (Subscriber) object);
    }
}
