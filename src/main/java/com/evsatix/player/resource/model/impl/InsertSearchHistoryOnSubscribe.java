/*
 * Wraps one record so that SearchModelImpl.addHistory can put off its database insert until
 * subscription. call passes the record and the subscriber to
 * SearchModelImpl.insertSearchHistorySync.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.bean.SearchHistroyBean;

import rx.Observable;
import rx.Subscriber;

final class InsertSearchHistoryOnSubscribe implements Observable.OnSubscribe<Long> {

    private static InsertSearchHistoryOnSubscribe createLegacy(SearchHistroyBean history) {
        return new InsertSearchHistoryOnSubscribe(history);
    }

    public static InsertSearchHistoryOnSubscribe create(SearchHistroyBean history) {
        return createLegacy(history);
    }

    /**
     * Stored exactly as given, including null; insertSearchHistorySync checks for null, not this
     * class.
     */
    private final SearchHistroyBean history;

    private InsertSearchHistoryOnSubscribe(SearchHistroyBean history) {
        this.history = history;
    }

    @Override
    public void call(Subscriber<? super Long> o) {
        SearchModelImpl.insertSearchHistorySync(history, o);
    }
}
