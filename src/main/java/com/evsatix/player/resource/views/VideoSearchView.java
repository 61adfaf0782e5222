/*
 * Callbacks for a tabbed video search screen. A presenter shows loading and results, sets a
 * suggestion or keyword, toggles pull refresh, and moves or marks the selected tab.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchVideoBean;

import java.util.List;

public interface VideoSearchView extends BaseView {
    void showLoading();

    void showResults(List<SearchVideoBean> searchVideoBeanList);

    void showSuggestion(String suggestions);

    void setRefreshing(boolean isEnable);
    void selectTab(int position);

    void setTabSelected(int type, boolean is);
    void setKeyword(String title);
}
