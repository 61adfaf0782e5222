/*
 * Account callback for the code-entry registration step. On success it dismisses loading, saves
 * the phone, the area code and the country name to the "config" preferences when an area code is
 * known, and opens UserBasicInfoActivity without finishing this screen. On failure it shows the
 * mapped error and logs out.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;

import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.SharedPrefs;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;
import zed.accountlib.com.login.AccountManager;

/**
 * 注册回调
 */
class RegisterCodeRegisterCallback implements AccountCallback {

    final RegisterCodeActivity activity;
    RegisterCodeRegisterCallback(RegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountLoaded(AccountBean accountBean) {
        activity.dismissLoading();
        // Unlike LoginCallback, the saved phone is the activity's stored phone field, not text
        // read from an input field.
        if (activity.areaCode != null) {
            SharedPrefs.putString(activity, "config", "login_phone", activity.phone);
            SharedPrefs.putString(activity, "config", "login_code", activity.areaCode.getCode());
            SharedPrefs.putString(activity, "config", "login_country", activity.areaCode.getName());
        }

        Intent intent = new Intent(activity.getApplicationContext(), UserBasicInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onError(int i, String errorMsg) {

        // The message comes from the numeric code alone; errorMsg is not shown.
        activity.showInfo(ErrorCodeConfig.getErrorMessage(i));

        AccountManager.getInstance().logout();
    }
}
