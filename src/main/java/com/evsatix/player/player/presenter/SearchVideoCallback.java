/*
 * Delivers one SearchVideoBean to SearchPresenter's view, clearing the view with showEmpty before
 * each result. Failure passes null to showSearchResult, so the view must accept a null result.
 * Both paths do nothing when no view is attached.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoBean;

/**
 * 视频
 */
class SearchVideoCallback extends ResultSubscriber<SearchVideoBean> {

    final SearchPresenter presenter;

    SearchVideoCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(SearchVideoBean data) {
        onSearchVideo(data);
    }

    @Override
    public void onFailed(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showEmpty();
            presenter.view.showSearchResult(null);
        }
    }

    @Override
    public void onFinshed() {

    }

    public void onSearchVideo(SearchVideoBean searchVideoBean) {
        if (presenter.view != null) {
            presenter.view.showEmpty();
            presenter.view.showSearchResult(searchVideoBean);

        }
    }
}
