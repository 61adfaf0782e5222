/*
 * Result handler for an SMS send request made for RegisterPresenter. Success calls getVideo on the
 * view. Failure first shows the error message, then calls getSubtitleConfig.
 */
package com.evsatix.player.account.presenter;

import com.google.gson.JsonElement;
import com.evsatix.player.account.views.BindPhoneView;
import com.evsatix.player.base.ResultSubscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

class SmsSendCallback extends ResultSubscriber<BaseNetWorkBean<JsonElement>> {

    final RegisterPresenter presenter;

    SmsSendCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<JsonElement> item) {
        ((BindPhoneView) presenter.view).getVideo();
    }

    @Override
    protected void onFinished() {

    }

    /**
     * The message is shown before getSubtitleConfig runs, in that order.
     */
    @Override
    protected void onFailure(String errorMsg) {
        ((BindPhoneView) presenter.view).showResult(errorMsg);
        ((BindPhoneView) presenter.view).getSubtitleConfig();

    }
}
