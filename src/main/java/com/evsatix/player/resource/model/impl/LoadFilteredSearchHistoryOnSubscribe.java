/*
 * Adapts a keyword-filtered, paged search-history lookup to an RxJava OnSubscribe. It keeps the
 * key and pager given at creation, and on each subscription passes them with the subscriber to
 * SearchModelImpl.loadFilteredSearchHistorySync, which emits the matching rows.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.database.Pager;
import com.evsatix.player.bean.SearchHistroyBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class LoadFilteredSearchHistoryOnSubscribe implements Observable.OnSubscribe<List<SearchHistroyBean>> {

    private static LoadFilteredSearchHistoryOnSubscribe createLegacy(String key, Pager query2) {
        return new LoadFilteredSearchHistoryOnSubscribe(key, query2);
    }

    public static LoadFilteredSearchHistoryOnSubscribe create(String key, Pager query2) {
        return createLegacy(key, query2);
    }

    private final String key;
    private final Pager query;

    private LoadFilteredSearchHistoryOnSubscribe(String key, Pager query) {
        this.key = key;
        this.query = query;
    }

    /**
     * Runs on whichever thread subscribes. SearchModelImpl.searchHistory adds
     * subscribeOn(newThread) so the database query stays off the caller's thread.
     */
    @Override
    public void call(Subscriber<? super List<SearchHistroyBean>> o) {
        SearchModelImpl.loadFilteredSearchHistorySync(key, query, o);
    }
}
