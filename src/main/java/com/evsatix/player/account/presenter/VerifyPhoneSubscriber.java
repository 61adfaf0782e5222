/*
 * Handles a phone-number check for AccountUserPresenter using the base2 ResultSubscriber, whose
 * success hook receives an untyped Object. That object is cast to the JSON response wrapper, and
 * its code decides the outcome. With code 1000, the data's used flag picks between getVideo and
 * getSubtitleConfig on a ModifyPasswordView. Any other code is turned into text by ErrorCodeConfig
 * and shown through showSaved.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.views.ModifyPasswordView;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.utils.ErrorCodeConfig;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.VerifyPhoneNumberBean;

class VerifyPhoneSubscriber extends ResultSubscriber {
    final AccountUserPresenter presenter;

    VerifyPhoneSubscriber(AccountUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessed(Object object) {
        handleVerifyResult((BaseNetWorkBean<com.google.gson.JsonElement>) object);
    }

    @Override
    public void onStart() {

    }

    public void handleVerifyResult(BaseNetWorkBean<com.google.gson.JsonElement> restRet) {
        // For example, code 1000 with used 1 calls getVideo, and code 1000 with used 0 calls
        // getSubtitleConfig; for any other code the data is not parsed at all.
        if (restRet.getCode() == 1000) {
            VerifyPhoneNumberBean verify = new com.google.gson.Gson().fromJson(restRet.getData(), VerifyPhoneNumberBean.class);
            int used = verify.getUsed();
            if (used == 1) {
                ((ModifyPasswordView) presenter.view).getVideo();
            } else {
                ((ModifyPasswordView) presenter.view).getSubtitleConfig();
            }
        } else {
            ((ModifyPasswordView) presenter.view).showSaved(ErrorCodeConfig.getErrorMessage(restRet.getCode()));
        }
    }

    /**
     * The throwable is not inspected; every failure shows the text ErrorCodeConfig returns for the
     * fixed code 1111.
     */
    @Override
    public void onFailed(Throwable e) {
        ((ModifyPasswordView) presenter.view).showSaved(ErrorCodeConfig.getErrorMessage(1111));
    }

    @Override
    public void onFinshed() {

    }
}
