/*
 * Takes the reply to CodeSendPresenter.showShareDetail on the main thread. Success calls
 * phoneLogin on the view without reading the body, failure shows the message through showInfo, and
 * the finished hook does nothing.
 */
package com.evsatix.player.account.presenter;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

import com.evsatix.player.account.views.SetPayPasswordView;
import com.evsatix.player.base.ResultSubscriber;

class CodeVerifySubscriber extends ResultSubscriber<BaseNetWorkBean<com.google.gson.JsonElement>> {
    final CodeSendPresenter presenter;

    CodeVerifySubscriber(CodeSendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<com.google.gson.JsonElement> restRet) {
        ((SetPayPasswordView) presenter.view).phoneLogin();
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected void onFailure(String message) {
        ((SetPayPasswordView) presenter.view).showInfo(message);
    }

}
