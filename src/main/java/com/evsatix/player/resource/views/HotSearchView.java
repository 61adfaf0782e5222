/*
 * Callbacks that a hot-search screen implements so that a presenter can hand it hot search terms
 * and watch history, and tell it that a link was created.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.bean.WatchBean;

import java.util.List;

public interface HotSearchView extends BaseView{
    void showHotSearches(List<SearchHotBean> hotLst);
    void showWatchHistory(List<WatchBean> watchLst);
    void onLinkCreated();
}
