/*
 * Lets a presenter ask for one search history entry to be dropped. SearchHistoryAdapter implements
 * this by removing the bean from its own list.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchHistroyBean;

public interface SearchHistoryView extends BaseView {
    void removeHistory(SearchHistroyBean historyBean);
}
