/*
 * Provides one shared RxJava OnSubscribe instance that hands each new subscriber to
 * ShareStatisticsModelImpl.loadReceivedSum.
 */
package com.evsatix.player.share.models.core;


import rx.Observable;
import rx.Subscriber;

final class ReceivedSumOnSubscribe implements Observable.OnSubscribe {
    private static final ReceivedSumOnSubscribe instance = new ReceivedSumOnSubscribe();
    private ReceivedSumOnSubscribe() {
    }
    public static Observable.OnSubscribe getInstance() {
        return instance;
    }
    @Override
    public void call(Object subscriber) {
        // The cast to Subscriber throws ClassCastException if anything else is passed.
        ShareStatisticsModelImpl.loadReceivedSum((Subscriber) subscriber);
    }
}
