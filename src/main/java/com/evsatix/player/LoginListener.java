/*
 * Account callback that first runs the adapter's own login-success handling, then broadcasts an
 * "account_action" intent with islogin set to true from the application, for any receiver
 * registered for that action; onSuccess is empty.
 */
package com.evsatix.player;

import android.content.Intent;

import com.evsatix.player.account.callback.AccountCallbackAdapter;

import zed.accountlib.com.bean.LoginResponseBean;

class LoginListener extends AccountCallbackAdapter {

    final PlayerApplication application;

    LoginListener(PlayerApplication application) {
        this.application = application;
    }

    @Override
    protected void onSuccess() {

    }

    @Override
    public void onLoginSuccess(LoginResponseBean info) {
        super.onLoginSuccess(info);
        Intent intent = new Intent();
        intent.setAction("account_action");
        intent.putExtra("islogin", true);
        application.sendBroadcast(intent);
    }
}
