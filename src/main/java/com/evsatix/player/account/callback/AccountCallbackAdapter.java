/*
 * Adapts two account-library callbacks to one hook: both a login success and a completion call
 * onSuccess. Errors, start, finish and messages are dropped, so a subclass can't tell which event
 * fired and never sees the login response.
 */
package com.evsatix.player.account.callback;

import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.callback.LoginCallback;
import zed.accountlib.com.callback.MessageCallback2;

/**
 * Login and logout listener of the account library; subclasses hear of either through onSuccess.
 */
public abstract class AccountCallbackAdapter implements LoginCallback, MessageCallback2 {

    protected abstract void onSuccess();

    @Override
    public void onLoginSuccess(LoginResponseBean loginBean) {
        onSuccess();
    }

    @Override
    public void onError(int errorCode, String message) {
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onFinish2() {
    }

    @Override
    public void onMessage(String action) {
    }

    @Override
    public void onComplete() {
        onSuccess();
    }
}
