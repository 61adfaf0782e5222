/*
 * Account callback for the login screen. On success it saves the entered phone, the area code and
 * the country name to the "config" preferences when an area code is known, notifies the activity,
 * sets is_loggined and closes the screen. On failure it shows a message looked up from the numeric
 * error code and logs the account out.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.SharedPrefs;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;
import zed.accountlib.com.login.AccountManager;

/**
 * 登陆回调
 */
 class LoginCallback implements AccountCallback {
    final LoginMainActivity activity;
    LoginCallback(final LoginMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAccountLoaded(AccountBean accountBean) {
        // Without an area code none of the three entries is written, so any values saved earlier
        // stay in place.
        if (activity.areaCode != null) {
            SharedPrefs.putString(activity, "config", "login_phone", activity.phoneEdt.getText().toString().trim());
            SharedPrefs.putString(activity, "config", "login_code", activity.areaCode.getCode());
            SharedPrefs.putString(activity, "config", "login_country", activity.areaCode.getName());
        }
        activity.onRegisterSuccess();
        activity.presenter.putBoolean("config", "is_loggined", true);
        activity.finish();
    }

    @Override
    public void onError(int i, String errorMsg) {

        // The shown text comes only from the numeric code through ErrorCodeConfig; errorMsg is not
        // used.
        activity.showAccountTip(ErrorCodeConfig.getErrorMessage(i));
        AccountManager.getInstance().logout();
    }

};
