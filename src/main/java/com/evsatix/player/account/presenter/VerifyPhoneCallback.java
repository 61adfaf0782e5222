/*
 * Handles the phone check that VerifyPhonePresenter.verifyPhone starts, and moves the
 * forget-password view forward only for a number already in use. The response data is parsed with
 * Gson into a VerifyPhoneNumberBean. A used value of 1 confirms; any other value shows a localized
 * notice. A request failure shows the server's error text.
 */
package com.evsatix.player.account.presenter;

import com.bfmovies.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.account.views.ForgetPasswordView;
import com.evsatix.player.base.ResultSubscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.VerifyPhoneNumberBean;

class VerifyPhoneCallback extends ResultSubscriber<BaseNetWorkBean<JsonElement>> {

    final VerifyPhonePresenter presenter;

    VerifyPhoneCallback(VerifyPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<JsonElement> item) {
        // The data element is turned into the bean directly from the JSON tree, without a string
        // round trip.
        VerifyPhoneNumberBean verifyPhoneNumberBean = new Gson().fromJson(item.getData(), VerifyPhoneNumberBean.class);
        // Only exactly 1 counts as used; 0 or any other number takes the notice branch.
        if (verifyPhoneNumberBean.getUsed() == 1) {
            ((ForgetPasswordView) presenter.view).onConfirm();
        } else {
            //号码未被使用
            ((ForgetPasswordView) presenter.view).showNotice(PlayerApplication.getAppContext().getString(R.string.error_code_1042));
        }

    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected void onFailure(String errorMsg) {
        ((ForgetPasswordView) presenter.view).showNotice(errorMsg);

    }
}
