/*
 * Account callback for phone registration. On success it hides the loading view, sets is_loggined,
 * starts MainActivity only if isActivityRunning says it is not running, and then calls
 * finishOthers with MainActivity. On failure it shows the message for the error code and logs out.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;

import com.evsatix.player.MainActivity;
import com.evsatix.player.utils.ErrorCodeConfig;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;
import zed.accountlib.com.login.AccountManager;

/**
 * 登陆回调
 */
class PhoneRegisterLoginCallback implements AccountCallback {
    final PhoneRegisterActivity activity;
    PhoneRegisterLoginCallback(PhoneRegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAccountLoaded(AccountBean accountBean) {
        activity.hideLoading();
        activity.presenter.putBoolean("config", "is_loggined", true);
        // Skipping the start when MainActivity is reported as running avoids launching it a second
        // time.
        if (!activity.isActivityRunning(MainActivity.class)) {
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finishOthers(MainActivity.class);
    }

    @Override
    public void onError(int i, String errorMsg) {

        // Only the numeric code picks the message; errorMsg is left unused.
        activity.showInfo(ErrorCodeConfig.getErrorMessage(i));

        AccountManager.getInstance().logout();
    }

}
