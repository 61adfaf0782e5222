/*
 * Hands the splash check result from SplashScreenModel to SplashPresenter's view through
 * showSplashCheck, but only when a view is attached at delivery time. Failure, start and finish
 * produce no view change, so on an error the view receives nothing.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.SplashScreenCheckBean;

class SplashCheckCallback extends ResultSubscriber<SplashScreenCheckBean> {
    final SplashPresenter presenter;

    SplashCheckCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(SplashScreenCheckBean data) {
        onSplashCheck(data);
    }

    @Override
    public void onFailed(Throwable e) {

    }

    @Override
    public void onFinshed() {

    }

    public void onSplashCheck(SplashScreenCheckBean splashScreenCheckBean){
        if (presenter.view != null) {
            presenter.view.showSplashCheck(splashScreenCheckBean);
        }
    }
}
