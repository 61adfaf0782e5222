/*
 * Opens PhoneChangeActivity from the code-entry screen with the current area, phone and type 1 as
 * extras, under request code 17. PhoneChangeConfirmListener compares the edited values against
 * area and phone to decide whether to reload or just close.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class RegisterCodeChangePhoneListener implements View.OnClickListener {
    final RegisterCodeActivity activity;
    RegisterCodeChangePhoneListener(RegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PhoneChangeActivity.class);
        intent.putExtra("area", activity.areaCode);
        intent.putExtra("phone", activity.phone);
        intent.putExtra("type", 1);
        activity.startActivityForResult(intent, 17);
    }
}
