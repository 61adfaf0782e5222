/*
 * Stateless Observable.OnSubscribe behind SearchModelImpl.clearHistory; each subscription runs
 * SearchModelImpl.clearSearchHistorySync on the subscribing thread.
 */
package com.evsatix.player.resource.model.impl;

import rx.Observable;
import rx.Subscriber;

final class ClearSearchHistoryOnSubscribe implements Observable.OnSubscribe<Long> {
    /**
     * A single shared instance is enough because the class holds no per-call state.
     */
    private static final ClearSearchHistoryOnSubscribe INSTANCE = new ClearSearchHistoryOnSubscribe();

    private ClearSearchHistoryOnSubscribe() {}

    @SuppressWarnings("unchecked")
    public static Observable.OnSubscribe<Long> getInstance() {
        return (Observable.OnSubscribe<Long>) INSTANCE;
    }

    @Override
    public void call(Subscriber<? super Long> o) {
        SearchModelImpl.clearSearchHistorySync(o);
    }
}
