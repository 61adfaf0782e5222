/*
 * Opens PolicyActivity from the registration screen as a plain start with no result, so going back
 * returns to registration.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class PhoneRegisterPolicyListener implements View.OnClickListener {
    final PhoneRegisterActivity activity;
    PhoneRegisterPolicyListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PolicyActivity.class);
        activity.startActivity(intent);
    }
}
