/*
 * Carries one search-history record into the Observable returned by
 * SearchHistoryDbModelImpl.saveSearchHistory. On each subscription, call hands that record and the
 * subscriber to SearchHistoryDbModelImpl.deleteSearchHistory, which runs synchronously on the
 * subscribing thread.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.bean.SearchHistroyBean;

import rx.Observable;
import rx.Subscriber;

final class DeleteSearchHistoryOnSubscribe implements Observable.OnSubscribe<Long> {

    private static  DeleteSearchHistoryOnSubscribe newSubscribeCopy(SearchHistroyBean r) {
        return new DeleteSearchHistoryOnSubscribe(r);
    }

    public static Observable.OnSubscribe<Long> newSubscribe(SearchHistroyBean r) {
        return newSubscribeCopy(r);
    }

    private final SearchHistroyBean r;

    private DeleteSearchHistoryOnSubscribe(SearchHistroyBean r) {
        this.r = r;
    }

    @Override
    public void call(Subscriber<? super Long> o) {
        SearchHistoryDbModelImpl.deleteSearchHistory(r, o);
    }
}
