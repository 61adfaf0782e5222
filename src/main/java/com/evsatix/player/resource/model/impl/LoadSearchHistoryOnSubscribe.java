/*
 * Puts off a paged history read for SearchModelImpl.getHistoryPage. Each subscription passes the
 * stored Pager to SearchModelImpl.loadSearchHistorySync, which queries the DAO on the subscribing
 * thread and emits the rows as one list.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.database.Pager;
import com.evsatix.player.bean.SearchHistroyBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class LoadSearchHistoryOnSubscribe implements Observable.OnSubscribe<List<SearchHistroyBean>> {

    private static LoadSearchHistoryOnSubscribe createLegacy(Pager query2) {
        return new LoadSearchHistoryOnSubscribe(query2);
    }

    public static LoadSearchHistoryOnSubscribe create(Pager query2) {
        return createLegacy(query2);
    }

    /**
     * Final, so one instance always requests the same page.
     */
    private final Pager query;

    private LoadSearchHistoryOnSubscribe(Pager query) {
        this.query = query;
    }

    @Override
    public void call(Subscriber<? super List<SearchHistroyBean>> o) {
        SearchModelImpl.loadSearchHistorySync(query, o);
    }
}
