/*
 * A stateless OnSubscribe shared through one static instance; each subscription calls
 * ShareStatisticsModelImpl.loadFileStates with its subscriber, so the DAO query reruns per
 * subscriber.
 */
package com.evsatix.player.share.models.core;


import rx.Observable;
import rx.Subscriber;

final class FileStatesOnSubscribe implements Observable.OnSubscribe {
    private static final FileStatesOnSubscribe instance = new FileStatesOnSubscribe();
    private FileStatesOnSubscribe() {
    }
    public static Observable.OnSubscribe getInstance() {
        return instance;
    }
    @Override
    public void call(Object subscriber) {
        ShareStatisticsModelImpl.loadFileStates((Subscriber) subscriber);
    }
}
