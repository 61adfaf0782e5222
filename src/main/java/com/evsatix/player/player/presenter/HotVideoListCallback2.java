/*
 * Delivers a page of hot videos to HotVideoPresenter's view, forwarding the refresh flag captured
 * when the request was made. Success calls showHotVideos(list, refresh), and failure shows the
 * message ErrorCodeConfig returns for 1111. Both are skipped when no view is attached.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

class HotVideoListCallback2 extends ResultSubscriber<List<HotVideoBean>> {

    final HotVideoPresenter presenter;
    /**
     * Copied from showResourceAt's isRefresh so that the view receives the same flag the caller
     * passed.
     */
    final boolean refresh;

    HotVideoListCallback2(HotVideoPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(List<HotVideoBean> data) {
        onHotVideos(data);
    }

    @Override
    public void onFailed(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showError(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    @Override
    public void onFinshed() {

    }

    public void onHotVideos(List<HotVideoBean> hotVideoBeenList){
        if(presenter.view!=null)
            presenter.view.showHotVideos(hotVideoBeenList,refresh);
    }
}
