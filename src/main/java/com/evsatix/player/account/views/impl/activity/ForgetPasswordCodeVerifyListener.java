/*
 * On click, this runs only when validateCode passes. It then calls showOrder on the presenter cast
 * to PayView with the phone, the area code minus its first character, the trimmed code text and
 * the stored password.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.evsatix.player.account.view2.PayView;

class ForgetPasswordCodeVerifyListener implements View.OnClickListener {
    final ForgetPasswordCodeActivity activity;

    ForgetPasswordCodeVerifyListener(ForgetPasswordCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateCode()) {
            ((PayView) activity.presenter).showOrder(activity.phone, activity.areaCode.getCode().substring(1), activity.codeEditext.getText().toString().trim(), activity.password);
        }
    }
}
