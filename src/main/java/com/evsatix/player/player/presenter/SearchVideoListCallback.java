/*
 * Delivers a list of search results to CachedSearchPresenter's view through showSearchResults,
 * with the second argument fixed at false. Failure shows, through showMessage, the message
 * ErrorCodeConfig maps from 1111. A detached view skips both paths.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

/**
 * 视频
 */
class SearchVideoListCallback extends ResultSubscriber<List<SearchVideoBean>> {

    final CachedSearchPresenter presenter;

    SearchVideoListCallback(CachedSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(List<SearchVideoBean> data) {
        onSearchResults(data);
    }

    @Override
    public void onFailed(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showMessage(ErrorCodeConfig.getErrorMessage(1111));
        }

    }

    @Override
    public void onFinshed() {

    }

    public void onSearchResults(List<SearchVideoBean> results){
        // Unlike SearchVideoCallback, success here does not call showEmpty first.
        if(presenter.view!=null)
        presenter.view.showSearchResults(results, false);
    }
}
