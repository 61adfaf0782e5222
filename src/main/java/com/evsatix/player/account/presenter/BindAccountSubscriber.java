/*
 * Second step of AvatarUploadPresenter.showModifyDetail. When the request succeeds, it fetches the
 * account for the uid held by AccountManager, and AccountCallback then reports to the same view. A
 * failure message goes straight to showError.
 */
package com.evsatix.player.account.presenter;

import zed.accountlib.com.account.repository.AccountRepository;
import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.login.AccountManager;

import com.evsatix.player.account.views.ModifyPhoneView;
import com.evsatix.player.base.ResultSubscriber;

class BindAccountSubscriber extends ResultSubscriber<BaseNetWorkBean<com.google.gson.JsonElement>> {
    final AvatarUploadPresenter presenter;

    BindAccountSubscriber(AvatarUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<com.google.gson.JsonElement> restRet) {
        // The response body is not read; reaching the success hook is enough to start the fetch.
        AccountCallback callback = new AccountCallback(this);
        AccountRepository.createClientBuilder().fetchAccountFromNetwork(AccountManager.getInstance().getUid(), callback);
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected void onFailure(String message) {
        ((ModifyPhoneView) presenter.view).showError(message);
    }
}
