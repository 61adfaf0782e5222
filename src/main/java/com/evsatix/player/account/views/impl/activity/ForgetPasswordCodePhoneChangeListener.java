/*
 * Opens PhoneChangeActivity for a result and passes the activity's area code, its phone number and
 * a type of 2 as extras. The reply comes back to ForgetPasswordCodeActivity under request code 17.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class ForgetPasswordCodePhoneChangeListener implements View.OnClickListener {
    final ForgetPasswordCodeActivity activity;

    ForgetPasswordCodePhoneChangeListener(ForgetPasswordCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhoneChangeActivity.class);
        intent.putExtra("area", activity.areaCode);
        intent.putExtra("phone", activity.phone);
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, 17);
    }
}
