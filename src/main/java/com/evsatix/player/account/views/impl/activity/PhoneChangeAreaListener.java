/*
 * Opens ChoiceAreaCodeActivity from the phone-change screen for a result under request code 17,
 * which is the code the activity's result handling has to check for.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class PhoneChangeAreaListener implements View.OnClickListener {
    final PhoneChangeActivity activity;
    PhoneChangeAreaListener(final PhoneChangeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChoiceAreaCodeActivity.class);
        activity.startActivityForResult(intent, 17);
    }
}
