/*
 * Delivers a video search result to SearchPresenter2's view. A success passes the list together
 * with the stored refresh flag, while a failure or network error hides the results and shows a
 * message in the keyword area.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

class SearchResultCallback extends ResultSubscriber<List<SearchVideoBean>> {
    final SearchPresenter2 presenter;
    /**
     * Named showMore but set from search's isManualRefresh; it is forwarded unchanged as the
     * second argument of showVideoResults.
     */
    final Boolean showMore;

    SearchResultCallback(SearchPresenter2 presenter, Boolean showMore2) {
        this.presenter = presenter;
        this.showMore = showMore2;
    }

    @Override
    public void onSuccessed(List<SearchVideoBean> result) {
        showResults(result);
    }

    @Override
    public void onStart() {

    }

    public void showResults(List<SearchVideoBean> result) {
        if (presenter.view != null) {
            presenter.view.showVideoResults(result, showMore);
        }
    }

    @Override
    public void onFailed(Throwable e) {
        e.printStackTrace();
        if (presenter.view != null) {
            presenter.view.hideResults();
            // A general failure shows the fixed message looked up for code 1111, whereas
            // onNetError below shows the error text it receives.
            presenter.view.showKeyword(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    @Override
    public void onFinshed() {

    }

    @Override
    public void onNetError(String error) {
        if (presenter.view != null) {
            presenter.view.hideResults();
            presenter.view.showKeyword(error);
        }
    }
}
