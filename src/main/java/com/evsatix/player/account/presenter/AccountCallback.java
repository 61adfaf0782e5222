/*
 * Receives the outcome of the account fetch that BindAccountSubscriber starts, and reports it to
 * the view of that subscriber's presenter. A loaded account triggers getSubtitleConfig. An error
 * code is turned into text by ErrorCodeConfig and shown through showError.
 */
package com.evsatix.player.account.presenter;

import zed.accountlib.com.bean.AccountBean;

import com.evsatix.player.account.views.ModifyPhoneView;
import com.evsatix.player.utils.ErrorCodeConfig;

class AccountCallback implements zed.accountlib.com.callback.AccountCallback {
    final BindAccountSubscriber parent;

    AccountCallback(BindAccountSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onAccountLoaded(AccountBean account) {
        ((ModifyPhoneView) parent.presenter.view).getSubtitleConfig();
    }

    @Override
    public void onError(int errorCode, String errorText) {
        ((ModifyPhoneView) parent.presenter.view).showError(ErrorCodeConfig.getErrorMessage(errorCode));
    }
}
