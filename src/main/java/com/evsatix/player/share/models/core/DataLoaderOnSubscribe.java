/*
 * Stateless singleton OnSubscribe shared by every Observable built from instance(). Each
 * subscription hands its subscriber, cast from the raw Object, to
 * ShareFolderModelImpl.loadFolderFiles.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class DataLoaderOnSubscribe implements Observable.OnSubscribe {
    private static final DataLoaderOnSubscribe INSTANCE = new DataLoaderOnSubscribe();

    private DataLoaderOnSubscribe() {
    }

    public static Observable.OnSubscribe instance() {
        return INSTANCE;
    }

    @Override public void call(Object subscriber) {
        ShareFolderModelImpl.loadFolderFiles((Subscriber) subscriber);
    }
}
