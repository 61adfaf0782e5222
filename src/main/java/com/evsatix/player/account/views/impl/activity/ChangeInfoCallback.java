/*
 * Reacts to an account update from the change-info screen: success runs getVideo and then
 * getSubtitleConfig on the activity, and failure shows a warning looked up from the error code.
 */
package com.evsatix.player.account.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.utils.ErrorCodeConfig;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;

class ChangeInfoCallback implements AccountCallback {
    private final ChangeInfoActivity activity;

    ChangeInfoCallback(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountLoaded(AccountBean info) {
        activity.getVideo();
        activity.getSubtitleConfig();
    }

    @Override
    public void onError(int errcode, String msg) {
        // Unknown codes fall back to the generic local error string.
        activity.showWarning(ErrorCodeConfig.getErrorMessageOrDefault(errcode, PlayerApplication.getAppContext().getString(R.string.error_code_other_local)));
    }
}
