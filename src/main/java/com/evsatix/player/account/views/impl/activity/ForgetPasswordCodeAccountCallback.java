/*
 * Handles the result of an account request for ForgetPasswordCodeActivity. On success it calls the
 * activity's onTimeout and stores the phone, area code and country name under the "config"
 * preferences. It then finishes LoginMainActivity and ForgetPasswordActivity by simple name, and
 * finally the activity itself. On error it shows the message that ErrorCodeConfig maps from the
 * code.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.SharedPrefs;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;

class ForgetPasswordCodeAccountCallback implements AccountCallback {
    final ForgetPasswordCodeActivity activity;

    ForgetPasswordCodeAccountCallback(ForgetPasswordCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountLoaded(AccountBean account) {
        activity.onTimeout();
        // Without an area code nothing is written, so any earlier saved login values remain.
        if (activity.areaCode != null) {
            SharedPrefs.putString(activity, "config", "login_phone", activity.phone);
            SharedPrefs.putString(activity, "config", "login_code", activity.areaCode.getCode());
            SharedPrefs.putString(activity, "config", "login_country", activity.areaCode.getName());
        }
        activity.finishActivity(LoginMainActivity.class.getSimpleName());
        activity.finishActivity(ForgetPasswordActivity.class.getSimpleName());
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        activity.showResult(ErrorCodeConfig.getErrorMessage(code));
    }
}
