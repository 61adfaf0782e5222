/*
 * Click handler that logs out through the AccountManager singleton and then finishes the main
 * settings screen.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import zed.accountlib.com.login.AccountManager;

class SignoutClickListener implements View.OnClickListener {
    final SettingMainActivity activity;

    SignoutClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AccountManager.getInstance().logout();
        activity.finish();
    }
}
