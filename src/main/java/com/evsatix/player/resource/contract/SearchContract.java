/*
 * Presenter contract for the search screen: paged search, key suggestions, hot words, and the
 * stored search history, which can be added to with an add-if-absent call, deleted per entry,
 * cleared or reloaded.
 */
package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.bean.SearchHistroyBean;

public interface SearchContract extends BasePresenter {


    void search(String name, int pageNumber, Boolean refresh, int position);

    void loadSuggestions(String currentKey);

    void deleteHistory(SearchHistroyBean s);

    void loadHotWords(Boolean value);

    void clearHistory();

    void addHistoryIfAbsent(SearchHistroyBean history);

    void loadHistory();

}
