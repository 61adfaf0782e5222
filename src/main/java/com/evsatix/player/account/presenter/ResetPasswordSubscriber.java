/*
 * Handles the reply to ResetPasswordPresenter.showLogin. Success calls getVideo and then
 * onSendCode on the view, in that order, without reading the body. A failure passes its message to
 * showCodeSent, and the finished hook does nothing.
 */
package com.evsatix.player.account.presenter;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

import com.evsatix.player.account.views.PhoneVerifyView;
import com.evsatix.player.base.ResultSubscriber;

class ResetPasswordSubscriber extends ResultSubscriber<BaseNetWorkBean<com.google.gson.JsonElement>> {
    final ResetPasswordPresenter presenter;

    ResetPasswordSubscriber(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onFailure(String message) {
        ((PhoneVerifyView) presenter.view).showCodeSent(message);
    }

    @Override
    public void onSuccess(BaseNetWorkBean<com.google.gson.JsonElement> restRet) {
        ((PhoneVerifyView) presenter.view).getVideo();
        ((PhoneVerifyView) presenter.view).onSendCode();
    }
}
