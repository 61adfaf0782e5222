/*
 * A stateless OnSubscribe shared through one static instance; each subscription calls
 * ShareHistoryModelImpl.loadHistory with its subscriber, so the history is rebuilt for every
 * subscriber.
 */
package com.evsatix.player.share.models.core;


import rx.Observable;
import rx.Subscriber;

final class ShareHistoryOnSubscribe implements Observable.OnSubscribe {
    private static final ShareHistoryOnSubscribe instance = new ShareHistoryOnSubscribe();
    private ShareHistoryOnSubscribe() {
    }
    public static Observable.OnSubscribe getInstance() {
        return instance;
    }
    @Override
    public void call(Object subscriber) {
        ShareHistoryModelImpl.loadHistory((Subscriber) subscriber);
    }
}
