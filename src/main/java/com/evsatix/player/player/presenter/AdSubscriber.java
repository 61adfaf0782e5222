/*
 * Receives Result items from AdPresenter.loadAd. It shows an ad only when the result code is
 * "1000" and the decoded ad's id equals the id stored under ad_sended_id in the config
 * preferences. Errors are only printed, and completion is ignored.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.AdBean;
import com.evsatix.player.bean.Result;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

class AdSubscriber extends Subscriber {

    final AdPresenter presenter;

    AdSubscriber(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber type forces this cast; any item that is not a Result throws
        // ClassCastException.
        Result result = (Result) o;
        handleResult(result);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void handleResult(Result result) {
        if (result.getCode().equals(String.valueOf(1000))) {
            AdBean adBean = JsonUtils.fromJson(result.getData(), AdBean.class);
            String adId = SharedPrefs.getString(PlayerApplication.getAppContext(), "config", "ad_sended_id", "");
            // When the ids differ, nothing happens and the view is not told.
            if (adBean.getId().equals(adId)) {
                // The view can be detached before the asynchronous result arrives, so the call is
                // skipped in that case.
                if (presenter.view != null) {
                    presenter.view.showAd(adBean);
                }
            }
        }
    }
}
