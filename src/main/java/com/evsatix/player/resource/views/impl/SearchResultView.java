/*
 * Contract that a search-results screen implements so it can be told to show an empty state,
 * results or space lists.
 */
package com.evsatix.player.resource.views.impl;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.UserSpaceBean;

import java.util.List;

/**
 * Description: 搜索结果View
 */
public interface SearchResultView extends BaseView{

    void showEmpty();

    void showSearchResult(SearchVideoBean obj);

    void showSpaces(List<UserSpaceBean> list, int kind);

}
