/*
 * Account callback that, after the adapter's own onComplete, broadcasts an "account_action" intent
 * with islogin set to false from the application; onSuccess is empty.
 */
package com.evsatix.player;

import android.content.Intent;

import com.evsatix.player.account.callback.AccountCallbackAdapter;

class LogoutListener extends AccountCallbackAdapter {

    final PlayerApplication application;

    LogoutListener(PlayerApplication application) {
        this.application = application;
    }

    @Override
    protected void onSuccess() {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        Intent intent = new Intent();
        intent.setAction("account_action");
        intent.putExtra("islogin", false);
        application.sendBroadcast(intent);
    }
}
