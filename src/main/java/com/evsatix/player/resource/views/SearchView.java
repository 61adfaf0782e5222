/*
 * Callbacks for the main search screen. A presenter shows the loading state, stored history, hot
 * searches and typed-ahead suggestions. It then either delivers video results with an end flag or
 * reports that nothing matched.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.bean.SearchVideoBean;

import java.util.List;

public interface SearchView extends BaseView {
    void showLoading();
    void showHistory(List<SearchHistroyBean> historyLst);
    /**
     * isEnd is a boxed Boolean, so an implementation that unboxes it must handle null first.
     */
    void showVideoResults(List<SearchVideoBean> searchVideoBeanList, Boolean isEnd);
    void showNoResults();
    void hideResults();
    void showKeyword(String keyword);
    void showSuggestions(List<String> suggestions);
    void showHotSearches(List<SearchHotBean> hotBeans);

    void getVideo();

    List<SearchHistroyBean> getSubtitleConfig();

    void reloadSubtitle();
}
