/*
 * Handles the reply to a gender change. On success it calls the activity's getSubtitleConfig,
 * highlights the chosen button, and returns the account's sex to the caller before closing. On
 * error it shows a message looked up from the error code.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.utils.ErrorCodeConfig;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;

class ChangeGenderCallback implements AccountCallback {

    private final ChangeGenderActivity activity;
    private final String gender;

    ChangeGenderCallback(ChangeGenderActivity activity, String gender) {
        this.activity = activity;
        this.gender = gender;
    }

    @Override
    public void onAccountLoaded(AccountBean accountBean) {
        activity.getSubtitleConfig();
        // Codes 0 and 3 give the male button the can background, and 1 and 4 give it to the female
        // button; for example, gender "3" marks male. Any other code leaves both buttons as they
        // were.
        if (gender.equals("0") || gender.equals("3")) {
            activity.maleBtn.setBackgroundResource(R.drawable.selector_btn_sex_can);
            activity.femaleBtn.setBackgroundResource(R.drawable.selector_btn_sex_not);
        } else if (gender.equals("1") || gender.equals("4")) {
            activity.maleBtn.setBackgroundResource(R.drawable.selector_btn_sex_not);
            activity.femaleBtn.setBackgroundResource(R.drawable.selector_btn_sex_can);
        }
        Intent data = new Intent();
        data.putExtra("data", accountBean.getSex());
        activity.setResult(18, data);
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        // Codes with no known message fall back to the generic local error string.
        activity.showInfo(ErrorCodeConfig.getErrorMessageOrDefault(code, PlayerApplication.getAppContext().getString(R.string.error_code_other_local)));
    }
}
