/*
 * Starts ChoiceAreaCodeActivity for a result under request code 10012 from the registration
 * screen. The intent is built with the application context, but the result still comes back to
 * this activity because it makes the call.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class PhoneRegisterAreaListener implements View.OnClickListener {
    final PhoneRegisterActivity activity;
    PhoneRegisterAreaListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ChoiceAreaCodeActivity.class);
        activity.startActivityForResult(intent, 10012);

    }
}
