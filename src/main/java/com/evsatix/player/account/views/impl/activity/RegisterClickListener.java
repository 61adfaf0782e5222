/*
 * Click handler on the login screen that opens PhoneRegisterActivity on top of it. Login stays in
 * the back stack behind the new screen.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final LoginMainActivity activity;
    RegisterClickListener(LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PhoneRegisterActivity.class);
        activity.startActivity(intent);
    }
}
