/*
 * Reads the reply to PhoneLoginPresenter.updateContact. Gson parses the JSON data into a
 * VerifyPhoneNumberBean, and its used field picks the view callback; a failure message goes to
 * showInfo.
 */
package com.evsatix.player.account.presenter;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.VerifyPhoneNumberBean;

import com.evsatix.player.account.views.PasswordSetView;
import com.evsatix.player.base.ResultSubscriber;

class PhoneLoginSubscriber extends ResultSubscriber<BaseNetWorkBean<com.google.gson.JsonElement>> {
    final PhoneLoginPresenter presenter;

    PhoneLoginSubscriber(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<com.google.gson.JsonElement> restRet) {
        VerifyPhoneNumberBean verify = new com.google.gson.Gson().fromJson(restRet.getData(), VerifyPhoneNumberBean.class);
        int used = verify.getUsed();
        // Only a value of exactly 1 calls onPhoneCheckFailed; 0 or any other number calls
        // onPhoneAvailable.
        if (used == 1) {
            ((PasswordSetView) presenter.view).onPhoneCheckFailed();
        } else {
            ((PasswordSetView) presenter.view).onPhoneAvailable();
        }
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected void onFailure(String message) {
        ((PasswordSetView) presenter.view).showInfo(message);
    }
}
