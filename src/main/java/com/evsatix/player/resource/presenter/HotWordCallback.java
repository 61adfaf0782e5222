/*
 * Handles the hot-word request result for SearchPresenter2. A successful list is shown as hot
 * searches on the view, while a failure makes the view call getVideo instead.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.base2.ResultSubscriber;

import java.util.List;

class HotWordCallback extends ResultSubscriber<List<SearchHotBean>> {
    final SearchPresenter2 presenter;

    HotWordCallback(SearchPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessed(List<SearchHotBean> result) {

        showHotWords(result);
    }

    @Override
    public void onStart() {

    }

    public void showHotWords(List<SearchHotBean> result) {
        if (presenter.view != null) {
            presenter.view.showHotSearches(result);
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // Every view call is guarded by a null check because the presenter's view field may be
        // null when the asynchronous result arrives.
        if (presenter.view != null) {
            presenter.view.getVideo();
        }
    }

    @Override
    public void onFinshed() {

    }
}
