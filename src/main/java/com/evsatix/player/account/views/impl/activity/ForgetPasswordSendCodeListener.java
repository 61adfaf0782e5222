/*
 * On click, this acts only when getSubtitleConfig returns true. It then passes the trimmed phone
 * entry and the area code minus its first character to verifyPhone on the presenter cast to
 * ProfileView. Otherwise the click does nothing.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.evsatix.player.account.view2.ProfileView;

class ForgetPasswordSendCodeListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordSendCodeListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getSubtitleConfig()) {
            ((ProfileView) activity.presenter).verifyPhone(activity.etPhoneNum.getText().toString().trim(), activity.areaCode.getCode().substring(1));
        }
    }
}
