/*
 * On click, calls showPayResult on the presenter cast to PayView. It passes the stored phone, the
 * area code without its first character (for example "+44" becomes "44"), and 2. areaCode must be
 * non-null here.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.evsatix.player.account.view2.PayView;

class ForgetPasswordCodeResendListener implements View.OnClickListener {
    final ForgetPasswordCodeActivity activity;

    ForgetPasswordCodeResendListener(ForgetPasswordCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((PayView) activity.presenter).showPayResult(activity.phone, activity.areaCode.getCode().substring(1), 2);
    }
}
