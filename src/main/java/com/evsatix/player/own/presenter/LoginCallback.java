/*
 * Result callback for PrivacyPresenter's refresh. Start, failure and finish each show a toast with
 * the same "onStart" text. A success shows that text followed by the country taken from the
 * result's data.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.bean.LoginResult;
import com.evsatix.player.base2.ResultSubscriber;

class LoginCallback extends ResultSubscriber<LoginResult> {

    final PrivacyPresenter presenter;

    LoginCallback(PrivacyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.view.showToast("onStart");
    }

    @Override
    public void onSuccessed(LoginResult result) {
        showLoginResult(result);
    }

    @Override
    public void onFailed(Throwable e) {
        presenter.view.showToast("onStart");
    }

    @Override
    public void onFinshed() {
        presenter.view.showToast("onStart");
    }

    public void showLoginResult(LoginResult result) {
        // Dereferences both the result and its data, so either being null throws
        // NullPointerException.
        presenter.view.showToast("onStart" + result.getData().getCountry());
    }
}
