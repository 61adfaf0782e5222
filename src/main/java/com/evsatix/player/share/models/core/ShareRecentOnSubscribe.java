/*
 * Stateless singleton OnSubscribe shared by every recent-shares Observable. Each subscription
 * hands its subscriber, cast from Object, to ShareRecentModel.emitShareFolders.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class ShareRecentOnSubscribe implements Observable.OnSubscribe {
    private static final ShareRecentOnSubscribe INSTANCE = new ShareRecentOnSubscribe();

    private ShareRecentOnSubscribe() {
    }

    public static Observable.OnSubscribe instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object subscriber) {
        ShareRecentModel.emitShareFolders((Subscriber) subscriber);
    }
}
