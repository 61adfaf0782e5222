/*
 * Adapts a history deletion to Observable.create: it keeps the int given to create and, on every
 * subscription, passes it with the subscriber to ShareStatisticsModelImpl.deleteHistoryItem, so
 * each new subscriber repeats the delete with the same value.
 */
package com.evsatix.player.share.models.core;


import rx.Observable;
import rx.Subscriber;

final class DeleteHistoryOnSubscribe implements Observable.OnSubscribe {
    private final int category;
    private DeleteHistoryOnSubscribe(int category) {
        this.category = category;
    }
    public static Observable.OnSubscribe create(int category) {
        return new DeleteHistoryOnSubscribe(category);
    }
    private static Observable.OnSubscribe createLegacy(int category) {
        return new DeleteHistoryOnSubscribe(category);
    }
    @Override
    public void call(Object subscriber) {
        ShareStatisticsModelImpl.deleteHistoryItem(this.category, (Subscriber) subscriber);
    }
}
