/*
 * Completes a nickname change. On success it calls the activity's getSubtitleConfig, returns the
 * saved nickname under "data" with result code 20, and finishes. On error it shows a message for
 * the code.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.utils.ErrorCodeConfig;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;

class ChangeNickCallback implements AccountCallback {

    private final ChangeNickActivity activity;

    ChangeNickCallback(ChangeNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountLoaded(AccountBean accountBean) {
        activity.getSubtitleConfig();
        Intent data = new Intent();
        data.putExtra("data", accountBean.getNickName());
        activity.setResult(20, data);
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        // Codes with no known message fall back to the generic local error string.
        activity.showInfoMessage(ErrorCodeConfig.getErrorMessageOrDefault(code, PlayerApplication.getAppContext().getString(R.string.error_code_other_local)));
    }
}
