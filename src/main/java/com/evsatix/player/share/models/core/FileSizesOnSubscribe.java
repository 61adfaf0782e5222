/*
 * A stateless OnSubscribe shared through one static instance; each subscription calls
 * ShareStatisticsModelImpl.loadFileSizes with its subscriber, so the DAO query reruns per
 * subscriber.
 */
package com.evsatix.player.share.models.core;


import rx.Observable;
import rx.Subscriber;

final class FileSizesOnSubscribe implements Observable.OnSubscribe {
    private static final FileSizesOnSubscribe instance = new FileSizesOnSubscribe();
    private FileSizesOnSubscribe() {
    }
    public static Observable.OnSubscribe getInstance() {
        return instance;
    }
    @Override
    public void call(Object subscriber) {
        ShareStatisticsModelImpl.loadFileSizes((Subscriber) subscriber);
    }
}
