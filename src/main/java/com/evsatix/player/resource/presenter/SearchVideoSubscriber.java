/*
 * Delivers a search result for a user space presenter to its view. A successful payload is cast to
 * SearchVideoBean, and the view is asked for its subtitle config before being shown the video. A
 * failure shows the ErrorCodeConfig message for 1111, and a network error runs the base handling
 * before showing the raw message.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.resource.views.UserSpaceView;
import com.evsatix.player.utils.ErrorCodeConfig;

class SearchVideoSubscriber extends ResultSubscriber {

    final UserSpacePresenter presenter;

    SearchVideoSubscriber(UserSpacePresenter p){
        this.presenter=p;
    }

    @Override
    public void onSuccessed(Object vs) {
        showSearchResult((SearchVideoBean) vs);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(Throwable e) {
        if (presenter.view != null) {
            ((UserSpaceView) presenter.view).showMessage(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    @Override
    public void onFinshed() {

    }

    @Override
    public void onNetError(String msg) {
        // The base handling runs before the view check, so it happens even when no view is
        // attached.
        super.onNetError(msg);
        if (presenter.view != null) {
            ((UserSpaceView) presenter.view).showMessage(msg);
        }
    }

    public void showSearchResult(SearchVideoBean searchResult) {
        if(presenter.view != null) {
            ((UserSpaceView)presenter.view).getSubtitleConfig();
            ((UserSpaceView)presenter.view).showVideo(searchResult);
        }
    }

}
