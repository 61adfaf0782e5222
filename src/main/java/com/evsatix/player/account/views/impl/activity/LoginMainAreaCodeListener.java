/*
 * On click, starts ChoiceAreaCodeActivity for a result using the application context. The result
 * returns to LoginMainActivity under request code 10012.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class LoginMainAreaCodeListener implements View.OnClickListener {
    final LoginMainActivity activity;

    LoginMainAreaCodeListener(LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), ChoiceAreaCodeActivity.class), 10012);
    }
}
