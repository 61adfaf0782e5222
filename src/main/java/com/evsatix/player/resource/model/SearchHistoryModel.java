/*
 * Combines search history storage with hot-word loading. Hot words are pushed to a
 * ResultSubscriber with a LocalCache passed in. Clearing, adding, deleting and paged reads of
 * history are returned as Observables, and each read takes a Pager to choose the page.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base.database.Pager;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.cache.LocalCache;

import java.util.List;

import rx.Observable;

public interface SearchHistoryModel extends PreferenceStore {

    void loadHotWords(ResultSubscriber<List<SearchHotBean>> subscriber,
                      LocalCache localCache);

    Observable<Long> clearHistory();

    Observable<Long> addHistory(SearchHistroyBean bean);

    Observable<Long> deleteHistory(SearchHistroyBean bean);

    Observable<List<SearchHistroyBean>> getHistoryPage(Pager pager);

    Observable<List<SearchHistroyBean>> searchHistory(String keyword, Pager pager);
}
