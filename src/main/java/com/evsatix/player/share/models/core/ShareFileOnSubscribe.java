/*
 * A stateless OnSubscribe shared through one static instance; each subscription calls
 * ShareFileModelImpl.loadShareFiles with its subscriber, so the DAO query reruns per subscriber.
 */
package com.evsatix.player.share.models.core;


import rx.Observable;
import rx.Subscriber;

final class ShareFileOnSubscribe implements Observable.OnSubscribe {
    private static final ShareFileOnSubscribe instance = new ShareFileOnSubscribe();
    private ShareFileOnSubscribe() {
    }
    public static Observable.OnSubscribe getInstance() {
        return instance;
    }
    @Override
    public void call(Object subscriber) {
        ShareFileModelImpl.loadShareFiles((Subscriber) subscriber);
    }
}
