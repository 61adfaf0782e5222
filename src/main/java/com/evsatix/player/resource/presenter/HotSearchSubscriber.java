/*
 * Passes hot search words from the search model to the search presenter's view. A successful
 * payload is cast to a list of SearchHotBean and passed to showHotSearches, while a failure calls
 * the view's onLinkCreated instead. Every view call here is skipped when the presenter has no
 * view.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.resource.views.HotSearchView;

import java.util.List;

class HotSearchSubscriber extends ResultSubscriber {

    final SearchPresenter presenter;

    HotSearchSubscriber(SearchPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccessed(Object hwb) {
        this.showHotWords((List<SearchHotBean>) hwb);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(Throwable e) {
        if(this.presenter.view != null) {
            ((HotSearchView)this.presenter.view).onLinkCreated();
        }
    }

    @Override
    public void onFinshed() {

    }


    public void showHotWords(List<SearchHotBean> hots) {
        if(this.presenter.view != null) {
            ((HotSearchView)this.presenter.view).showHotSearches(hots);
        }
    }


}
