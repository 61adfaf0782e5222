package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.bean.SearchHistroyBean;

public interface SearchContract extends BasePresenter {


    void searchVideos(String name, int pageNumber, Boolean refresh, int position);

    void showSuggestions(String currentKey);

    void deleteHistory(SearchHistroyBean s);

    void setRefreshing(Boolean value);

    void clearHistory();

    void addHistory(SearchHistroyBean history);

    void hideLoading();

}
