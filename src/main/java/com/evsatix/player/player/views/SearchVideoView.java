/*
 * View callbacks for a video search: show one result bean, hide progress, or show an empty state.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchVideoBean;

public interface SearchVideoView extends BaseView{

    void showSearchResult(SearchVideoBean searchVideoBeans);

    void hideProgress();

    void showEmpty();
}
