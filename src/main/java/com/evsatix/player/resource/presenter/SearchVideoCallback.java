/*
 * ResultSubscriber for a video search started from SearchVideoPresenter. A SearchVideoBean result
 * ends the refresh and is shown as video detail. A failure shows the message for code 1111, and a
 * network error shows the message it carries.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.utils.ErrorCodeConfig;

class SearchVideoCallback extends ResultSubscriber {

    final SearchVideoPresenter presenter;

    SearchVideoCallback(SearchVideoPresenter presenter){

        this.presenter = presenter;
    }

    @Override
    public void onSuccessed(Object video){
        // The payload is cast to SearchVideoBean, so any other type throws ClassCastException.
        notifyVideoResult((SearchVideoBean)video);
    }

    @Override
    public void onStart(){

    }

    public void notifyVideoResult(SearchVideoBean video){
        if (null != presenter.view) {

            presenter.view.hideRefresh();
            presenter.view.showVideoDetail(video);
        }
    }

    @Override
    public void onFailed(Throwable e){
        if (null != presenter.view) {
            presenter.view.showError(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    @Override
    public void onFinshed(){

    }

    @Override
    public void onNetError(String msg) {
        // The base class's handling runs first, and then the message goes to the view if one is
        // present.
        super.onNetError(msg);

        if (null != presenter.view) {
            presenter.view.showError(msg);
        }
    }
}
