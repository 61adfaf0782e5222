/*
 * View callbacks for search results: showSearchResults takes a result list plus an isRefresh flag,
 * and showMessage takes a text message.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchVideoBean;

import java.util.List;

public interface SearchResultView extends BaseView{

    void showSearchResults(List<SearchVideoBean> searchMovies, Boolean isRefresh);

    void showMessage(String msg);
}
