/*
 * Holds a Pager for SearchModelImpl.searchHistory. On each subscription it runs
 * SearchModelImpl.loadFilteredSearchHistorySync with that Pager, which emits one page of stored
 * history rows as a single list and then completes.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.database.Pager;
import com.evsatix.player.bean.SearchHistroyBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class LoadFilteredSearchHistoryOnSubscribe implements Observable.OnSubscribe<List<SearchHistroyBean>> {

    private static LoadFilteredSearchHistoryOnSubscribe createLegacy(Pager query2) {
        return new LoadFilteredSearchHistoryOnSubscribe(query2);
    }

    public static LoadFilteredSearchHistoryOnSubscribe create(Pager query2) {
        return createLegacy(query2);
    }

    /**
     * Every subscription reuses the same Pager, so subscribing again repeats the identical query.
     */
    private final Pager query;

    private LoadFilteredSearchHistoryOnSubscribe(Pager query) {
        this.query = query;
    }

    @Override
    public void call(Subscriber<? super List<SearchHistroyBean>> o) {
        SearchModelImpl.loadFilteredSearchHistorySync(query, o);
    }
}
