/*
 * Result handler for an SMS resend request made for RegisterPresenter. Success asks the view to
 * reload its subtitle, and failure shows the error message on the view.
 */
package com.evsatix.player.account.presenter;

import com.google.gson.JsonElement;
import com.evsatix.player.account.views.BindPhoneView;
import com.evsatix.player.base.ResultSubscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

class SmsResendCallback extends ResultSubscriber<BaseNetWorkBean<JsonElement>> {

    final RegisterPresenter presenter;

    SmsResendCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The response body is not read; only its arrival matters here.
     */
    @Override
    protected void onSuccess(BaseNetWorkBean<JsonElement> item) {
        ((BindPhoneView) presenter.view).reloadSubtitle();
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected void onFailure(String errorMsg) {
        ((BindPhoneView) presenter.view).showResult(errorMsg);
    }
}
