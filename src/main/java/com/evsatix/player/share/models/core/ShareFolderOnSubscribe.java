/*
 * Stateless singleton OnSubscribe reused by every Observable built from instance(). Each
 * subscription passes its subscriber, cast from Object, to ShareFolderModel.emitShareFiles.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class ShareFolderOnSubscribe implements Observable.OnSubscribe {
    private static final ShareFolderOnSubscribe INSTANCE = new ShareFolderOnSubscribe();

    private ShareFolderOnSubscribe() {
    }

    public static Observable.OnSubscribe instance() {
        return INSTANCE;
    }

    @Override public void call(Object subscriber) {
        ShareFolderModel.emitShareFiles((Subscriber) subscriber);
    }
}
