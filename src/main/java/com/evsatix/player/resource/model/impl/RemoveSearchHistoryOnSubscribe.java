/*
 * Puts off the removal of one history record for SearchModelImpl.deleteHistory. Each subscription
 * calls SearchModelImpl.removeSearchHistorySync, which deletes by the record's id and emits null
 * instead of a count.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.bean.SearchHistroyBean;

import rx.Observable;
import rx.Subscriber;

final class RemoveSearchHistoryOnSubscribe implements Observable.OnSubscribe<Long> {

    private static RemoveSearchHistoryOnSubscribe createLegacy(SearchHistroyBean log) {
        return new RemoveSearchHistoryOnSubscribe(log);
    }

    public static RemoveSearchHistoryOnSubscribe create(SearchHistroyBean log) {
        return createLegacy(log);
    }

    /**
     * The record's id is read at subscription time, not at construction.
     */
    private final SearchHistroyBean log;

    private RemoveSearchHistoryOnSubscribe(SearchHistroyBean log) {
        this.log = log;
    }

    @Override
    public void call(Subscriber<? super Long> o) {
        SearchModelImpl.removeSearchHistorySync(log, o);
    }
}
