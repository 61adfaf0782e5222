/*
 * Presenter contract with one call that saves a SearchHistroyBean entry to the search history.
 */
package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.bean.SearchHistroyBean;

public interface SearchHistoryView extends BasePresenter{

    void saveHistory(SearchHistroyBean history);

}
